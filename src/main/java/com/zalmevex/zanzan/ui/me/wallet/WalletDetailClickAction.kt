/*
 * Click handler that opens WalletDetailActivity from WalletActivity and ignores its Unit argument.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.ui.me.wallet.detail.WalletDetailActivity

internal class WalletDetailClickAction(private val owner: WalletActivity) : Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        WalletDetailActivity.start(owner)
    }
}

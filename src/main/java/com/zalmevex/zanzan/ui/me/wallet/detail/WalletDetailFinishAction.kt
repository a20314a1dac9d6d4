/*
 * Closes the activity held by its WalletDetailCloseSetup each time it is invoked.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

class WalletDetailFinishAction(private val parent: WalletDetailCloseSetup) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        parent.activity.finish()
    }
}

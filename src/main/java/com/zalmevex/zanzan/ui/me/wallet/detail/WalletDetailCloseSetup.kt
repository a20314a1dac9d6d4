/*
 * Binds the given observer so that each emitted Unit finishes WalletDetailActivity through
 * WalletDetailFinishAction, which reads this setup's activity field.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

import com.zalmevex.zanzan.util.CallbackObserver

class WalletDetailCloseSetup(public val activity: WalletDetailActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(close: CallbackObserver<Unit>) {
        bindFinish(close)
    }

    private fun bindFinish(close: CallbackObserver<Unit>) {
        close.setOnNext(WalletDetailFinishAction(this))
    }
}

/*
 * Binds an observer so that each emitted Unit finishes RechargeSuccessActivity through
 * RechargeSuccessFinishAction, which reads this setup's activity field.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import com.zalmevex.zanzan.util.CallbackObserver

class RechargeSuccessSetup(internal val activity: RechargeSuccessActivity) :
    (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) {
        this.bindFinish(receiver)
    }

    private fun bindFinish(receiver: CallbackObserver<Unit>) {
        receiver.setOnNext(RechargeSuccessFinishAction(this))
    }
}

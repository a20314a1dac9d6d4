/*
 * Routes each Long tick from the observer to RechargeCountdownTick, which updates the tip text and
 * closes RechargeSuccessActivity on the last tick.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import com.zalmevex.zanzan.util.CallbackObserver

class RechargeCountdownSetup(internal val activity: RechargeSuccessActivity) :
    (CallbackObserver<Long>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Long>) {
        this.bindTick(receiver)
    }

    private fun bindTick(receiver: CallbackObserver<Long>) {
        receiver.setOnNext(RechargeCountdownTick(this))
    }
}

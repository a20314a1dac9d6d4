/*
 * Registers a recharge event handler on the observer. Every event clears and reloads the user
 * center's wallet through RechargeResultHandler.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeEvent
import com.zalmevex.zanzan.util.CallbackObserver

internal class RechargeSubscriber(val activity: UserCenterActivity) : (CallbackObserver<RechargeEvent>) -> Unit {

    override fun invoke(receiver: CallbackObserver<RechargeEvent>) {
        subscribe(receiver)
    }

    private fun subscribe(receiver: CallbackObserver<RechargeEvent>) {
        receiver.setOnNext(RechargeResultHandler(this))
    }
}

/*
 * Wires each click of EditPhoneActivity's back button to FinishActivityAction, which closes that
 * screen.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

class BackClickSubscriber(val activity: EditPhoneActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) = receiver.setOnNext(FinishActivityAction(this))
}

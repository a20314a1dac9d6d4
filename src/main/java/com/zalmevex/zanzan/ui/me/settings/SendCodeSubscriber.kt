/*
 * Routes each send-code click on EditPhoneActivity to SendCodeAction through the observer's
 * setOnNext.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

class SendCodeSubscriber(val activity: EditPhoneActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) = receiver.setOnNext(SendCodeAction(this))
}

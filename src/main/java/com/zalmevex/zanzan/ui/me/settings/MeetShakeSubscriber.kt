/*
 * Wires a CallbackObserver of switch states so each new Boolean goes to MeetShakeToggle.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class MeetShakeSubscriber(val activity: MessageTipActivity) : (CallbackObserver<Boolean>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Boolean>) {
        receiver.onNext = MeetShakeToggle(this)
    }
}

/*
 * Wires a CallbackObserver of switch states so each emitted Boolean goes to MsgShakeToggle.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class MsgShakeSubscriber(val activity: MessageTipActivity) : (CallbackObserver<Boolean>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Boolean>) {
        receiver.onNext = MsgShakeToggle(this)
    }
}

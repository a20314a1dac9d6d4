/*
 * Wires a CallbackObserver of switch states so each emitted Boolean goes to MsgSoundToggle.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class MsgSoundSubscriber(val activity: MessageTipActivity) : (CallbackObserver<Boolean>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Boolean>) {
        receiver.onNext = MsgSoundToggle(this)
    }
}

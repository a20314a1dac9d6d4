/*
 * Registers FinishMessageTipAction on the observer, so each emitted event closes the held
 * MessageTipActivity.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class MessageTipBackHandler(val activity: MessageTipActivity) : (CallbackObserver<Unit>) -> Unit {
    override operator fun invoke(observer: CallbackObserver<Unit>) = observer.setOnNext(FinishMessageTipAction(this))
}

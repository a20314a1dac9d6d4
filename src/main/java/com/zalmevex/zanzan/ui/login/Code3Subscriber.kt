/*
 * Sends each text emission from its observer to a new Code3FocusHandler, which may move focus into
 * the third code box.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class Code3Subscriber(val activity: SignCodeActivity) : (CallbackObserver<CharSequence>) -> Unit {
    override fun invoke(p1: CallbackObserver<CharSequence>) {
        subscribe(p1)
    }

    private fun subscribe(receiver: CallbackObserver<CharSequence>) {
        receiver.onNext = { Code3FocusHandler(this).invoke(it) }
    }
}

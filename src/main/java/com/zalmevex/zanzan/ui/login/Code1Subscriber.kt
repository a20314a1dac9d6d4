/*
 * Sets an observer's onNext so that each emission moves focus to the first code box.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.EditText
import app.resource.ViewIds
import com.zalmevex.zanzan.util.CallbackObserver

internal class Code1Subscriber(val activity: SignCodeActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribe(p1)
    }
    private fun subscribe(receiver: CallbackObserver<Unit>) {
        // In touch mode, requestFocus works only while isFocusableInTouchMode is true, so that
        // flag is switched on for the call and then switched off again.
        receiver.onNext = {
            activity.findViewById<EditText>(ViewIds.etCode1).isFocusableInTouchMode = true
            activity.findViewById<EditText>(ViewIds.etCode1).requestFocus()
            activity.findViewById<EditText>(ViewIds.etCode1).isFocusableInTouchMode = false
        }
    }
}

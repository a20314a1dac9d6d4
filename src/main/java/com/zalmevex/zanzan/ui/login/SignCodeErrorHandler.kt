/*
 * Failure callback for the sign-code request. It toasts the message ErrorHandler derives from the
 * Throwable, empties all four code boxes and puts focus back on the first one, so the code can be
 * typed again from the start.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.EditText
import android.widget.Toast
import app.resource.ViewIds
import com.zalmevex.zanzan.util.ErrorHandler

class SignCodeErrorHandler(private val owner: SignCodeRequestBuilder) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Toast.makeText(owner.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
        owner.activity.findViewById<EditText>(ViewIds.etCode4).setText("")
        owner.activity.findViewById<EditText>(ViewIds.etCode3).setText("")
        owner.activity.findViewById<EditText>(ViewIds.etCode2).setText("")
        owner.activity.findViewById<EditText>(ViewIds.etCode1).setText("")
        owner.activity.findViewById<EditText>(ViewIds.etCode1).requestFocus()
    }
}

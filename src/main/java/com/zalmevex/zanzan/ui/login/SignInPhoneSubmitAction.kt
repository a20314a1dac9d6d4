/*
 * On submit, it rereads the phone field and, if the number passes validation, calls
 * SignInActivity.requestVerifyCode with it.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.EditText
import app.resource.ViewIds
import com.zalmevex.zanzan.util.PhoneValidator.isValidPhone

internal class SignInPhoneSubmitAction(val inputBlock: SignInPhoneInputBlock) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        val editText = inputBlock.activity.findViewById<EditText>(ViewIds.phoneView)
        val phone = editText.text.toString()
        // Blank or invalid input returns silently, and no toast is shown.
        if (phone.isBlank() || !isValidPhone(phone)) {
            return
        }

        SignInActivity.requestVerifyCode(inputBlock.activity, phone)
    }

}

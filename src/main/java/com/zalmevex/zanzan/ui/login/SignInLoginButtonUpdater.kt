/*
 * Runs on each change to the phone text: the login button is enabled only for non-blank text that
 * isValidPhone accepts, and the keyboard is then hidden. Any other text disables the button.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Button
import android.widget.EditText
import app.resource.ViewIds
import com.zalmevex.zanzan.util.KeyboardUtils
import com.zalmevex.zanzan.util.PhoneValidator.isValidPhone

internal class SignInLoginButtonUpdater(val textBlock: SignInPhoneTextBlock) : Function1<CharSequence, Unit> {
    override fun invoke(it: CharSequence) {
        val phone = it.toString()
        val enabled = (!phone.isBlank() && (isValidPhone(phone)))
        if (enabled) {
            val loginView = textBlock.activity.findViewById<Button>(ViewIds.loginView)
            loginView.isEnabled = true
            // The keyboard hides on every change that leaves a valid number, including edits from
            // one valid number to another.
            KeyboardUtils
                .hideKeyboard(textBlock.activity, textBlock.activity.findViewById<EditText>(ViewIds.phoneView).windowToken)


        } else {
            val loginView = textBlock.activity.findViewById<Button>(ViewIds.loginView)
            loginView.isEnabled = false
        }
    }

}

/*
 * Once the received text is non-empty, hides the keyboard and joins the four code boxes into one
 * code. It then passes that code, with the activity's phone number, to
 * SignCodeActivity.verifyCode.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.EditText
import app.resource.ViewIds
import com.zalmevex.zanzan.util.KeyboardUtils

internal class SignCodeSubmitHandler(private val parent: SignCodeTextObserver) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        onTextChanged(p1)
    }
    private fun onTextChanged(sequence: CharSequence) {
        if (sequence.toString().length >= 1) {
            // 收起键盘
            KeyboardUtils.hideKeyboard(parent.activity, parent.activity.findViewById<EditText>(ViewIds.etCode4).windowToken)

            // 验证验证码
            val code1 = parent.activity.findViewById<EditText>(ViewIds.etCode1).text.toString()
            val code2 = parent.activity.findViewById<EditText>(ViewIds.etCode2).text.toString()
            val code3 = parent.activity.findViewById<EditText>(ViewIds.etCode3).text.toString()
            val code4 = parent.activity.findViewById<EditText>(ViewIds.etCode4).text.toString()
            // The code keeps box order. For example, "1","2","3","4" gives "1234". An empty box
            // shortens the code, so a blank third box gives "124".
            val verifyCode = code1 + code2 + code3 + code4

            val phoneNumber = SignCodeActivity.getPhone(parent.activity)
            SignCodeActivity.verifyCode(parent.activity, phoneNumber, verifyCode)
        }
    }
}

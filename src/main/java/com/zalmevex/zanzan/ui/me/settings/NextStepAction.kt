/*
 * Handles a tap on the next step of changing the phone number. It checks the new number first and
 * then the code, and calls verifyAndBind only when both pass.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import com.zalmevex.zanzan.util.PhoneValidator
import kotlinx.android.synthetic.main.activity_edit_phone.*

class NextStepAction(private val owner: EditPhoneSubscribeBlock) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(owner.activity) {
            val phone = etPhone.text.toString()
            if (phone.isNotBlank() && PhoneValidator.isValidPhone(phone)) {
                val code = etCode.text.toString()
                // A valid number with an empty code shows "输入验证码" and sends nothing.
                if (code.isNullOrBlank()) {
                    Toast.makeText(this, "输入验证码", Toast.LENGTH_SHORT).show()
                    return
                }
                verifyAndBind(phone, code)
            } else {
                Toast.makeText(this, "输入正确的新手机号码", Toast.LENGTH_SHORT).show()
            }
        }
    }

}

/*
 * Handles a tap on send code. A non-blank number that PhoneValidator accepts is passed to
 * requestCode; any other input shows a toast and sends nothing.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import com.zalmevex.zanzan.util.PhoneValidator
import kotlinx.android.synthetic.main.activity_edit_phone.*

class SendCodeAction(private val owner: SendCodeSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) = with(owner.activity) {
        val phone = etPhone.text.toString()
        if (phone.isNotBlank() && PhoneValidator.isValidPhone(phone)) {
            requestCode(phone)
        } else {
            Toast.makeText(this, "输入正确的新手机号码", Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * On each signal, reads the phone number from the activity and asks SignCodeActivity to send a
 * code to it.
 */
package com.zalmevex.zanzan.ui.login

class SignCodePhoneLoader(private val parent: SignCodePhoneObserver) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val activity = parent.activity
        val phone = SignCodeActivity.getPhone(activity)
        SignCodeActivity.sendCode(activity, phone)
    }
}

/*
 * Returns the activity's phone intent extra, or null when it is absent.
 */
package com.zalmevex.zanzan.ui.login

class SignCodePhoneProvider(private val activity: SignCodeActivity) : () -> String? {
    override fun invoke(): String? {
        return activity.intent.getStringExtra("phone")
    }
}

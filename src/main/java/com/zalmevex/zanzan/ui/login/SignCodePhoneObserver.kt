/*
 * Sets only onNext, pointing it at SignCodePhoneLoader; no error callback is attached here.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 电话号码发送验证码
 */
class SignCodePhoneObserver(val activity: SignCodeActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        observer.onNext = SignCodePhoneLoader(this)
    }
}

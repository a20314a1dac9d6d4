/*
 * Passes each emitted CharSequence to SignCodeSubmitHandler; only onNext is set, with no error
 * callback.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 验证码输入监听
 */
class SignCodeTextObserver(val activity: SignCodeActivity) : (CallbackObserver<CharSequence>) -> Unit {

    override fun invoke(observer: CallbackObserver<CharSequence>) {
        observer.onNext = SignCodeSubmitHandler(this)
    }
}

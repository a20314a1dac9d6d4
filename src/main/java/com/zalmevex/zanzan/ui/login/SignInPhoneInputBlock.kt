/*
 * Sets the phone-submit observer's next handler to SignInPhoneSubmitAction; no error handler is
 * set here.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class SignInPhoneInputBlock(val activity: SignInActivity) : Function1<CallbackObserver<Unit>, Unit> {
    override fun invoke(p1: CallbackObserver<Unit>) {
        handleResult(p1)
    }

    private fun handleResult(it: CallbackObserver<Unit>) {
        it.setOnNext(SignInPhoneSubmitAction(this))
    }

}

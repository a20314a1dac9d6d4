/*
 * Sets the phone-text observer's next handler to SignInLoginButtonUpdater, so each text change
 * checks the login button again.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class SignInPhoneTextBlock(val activity: SignInActivity) : Function1<CallbackObserver<CharSequence>, Unit> {
    override fun invoke(p1: CallbackObserver<CharSequence>) {
        handleResult(p1)
    }

    private fun handleResult(it: CallbackObserver<CharSequence>) {
        it.setOnNext(SignInLoginButtonUpdater(this))


    }


}

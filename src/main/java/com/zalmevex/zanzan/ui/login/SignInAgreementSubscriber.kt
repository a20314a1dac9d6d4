/*
 * Attaches SignInAgreementClickHandler as the onNext of a Unit observer, so each emission on the
 * sign-in activity opens the agreement page.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class SignInAgreementSubscriber(val activity: SignInActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) {
        registerAgreement(receiver)
    }

    private fun registerAgreement(receiver: CallbackObserver<Unit>) {
        receiver.onNext = SignInAgreementClickHandler(this)
    }

}

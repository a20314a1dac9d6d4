/*
 * Subscribes the sign-in activity to SignEvent so that any event closes it. Only onNext is
 * assigned here.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class SignInResultSubscriber(val activity: SignInActivity) : (CallbackObserver<SignEvent>) -> Unit {
    override fun invoke(receiver: CallbackObserver<SignEvent>) {
        registerFinish(receiver)
    }

    private fun registerFinish(receiver: CallbackObserver<SignEvent>) {
        receiver.onNext = SignInFinishHandler(this)
    }

}

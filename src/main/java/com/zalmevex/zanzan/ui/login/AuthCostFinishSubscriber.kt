/*
 * Sets an observer's onNext so that each emission goes to a new LoginFinishSubscriber, which
 * finishes this subscriber's activity.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class AuthCostFinishSubscriber(val activity: AuthCostActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribe(p1)
    }
    private fun subscribe(receiver: CallbackObserver<Unit>) {
        receiver.onNext = {
            LoginFinishSubscriber(this).invoke(it)
        }
    }
}

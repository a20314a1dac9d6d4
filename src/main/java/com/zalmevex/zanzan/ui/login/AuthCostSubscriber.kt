/*
 * Sets an observer's onNext so that each emission goes to a new AuthCostRefreshHandler, which
 * reloads the activity's login status.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class AuthCostSubscriber(val activity: AuthCostActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribe(p1)
    }
    private fun subscribe(receiver: CallbackObserver<Unit>) {
        receiver.onNext = {
            AuthCostRefreshHandler(this).invoke(it)
        }
    }
}

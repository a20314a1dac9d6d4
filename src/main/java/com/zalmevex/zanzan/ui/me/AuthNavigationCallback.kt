/*
 * Sets the observer's onNext to an AuthNavigationAction, which reaches MeActivity through this
 * callback.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.util.CallbackObserver

internal class AuthNavigationCallback(val activity: MeActivity) : ((CallbackObserver<Unit>) -> Unit){
    override fun invoke(callbackObserver: CallbackObserver<Unit>) {
        callbackObserver.onNext = AuthNavigationAction(this)
    }
}

package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Wires logout button clicks to LogoutClickAction.
 */
internal class LogoutClickCallback(val activity: MeActivity) : ((CallbackObserver<Unit>) -> Unit){
    override fun invoke(callbackObserver: CallbackObserver<Unit>) {
        // Assignment replaces any earlier onNext, and one action serves every click.
        callbackObserver.onNext = LogoutClickAction(this)
    }
}

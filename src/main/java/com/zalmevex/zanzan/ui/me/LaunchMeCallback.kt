package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Wires reload events to LaunchMeAction.
 */
internal class LaunchMeCallback(val activity: MeActivity) : ((CallbackObserver<Unit>) -> Unit){
    override fun invoke(callbackObserver: CallbackObserver<Unit>) {
        callbackObserver.onNext = LaunchMeAction(this)
    }
}

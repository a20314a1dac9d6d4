/*
 * Subscriber for a Unit stream on the confirm activity whose handler opens the cost screen. The
 * handler reads the activity back through this subscriber's public property.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class AvatarAuthCostSubscriber(val activity: AvatarAuthConfrimActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) {
        registerAuthCost(receiver)
    }

    private fun registerAuthCost(receiver: CallbackObserver<Unit>) {
        receiver.onNext = AuthCostNavigateHandler(this)
    }

}

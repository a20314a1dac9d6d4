/*
 * Connects a Unit stream on the confirm activity to HomeNavigateHandler, which opens home and
 * closes this activity. Only onNext is set.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class AvatarAuthHomeSubscriber(val activity: AvatarAuthConfrimActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) {
        registerHome(receiver)
    }

    private fun registerHome(receiver: CallbackObserver<Unit>) {
        receiver.onNext = HomeNavigateHandler(this)
    }

}

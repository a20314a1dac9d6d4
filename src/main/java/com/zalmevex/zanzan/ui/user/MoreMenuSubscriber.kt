/*
 * Hooks a unit-event observer so that each emitted event opens the more menu on the user center
 * activity.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

internal class MoreMenuSubscriber(val activity: UserCenterActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(receiver: CallbackObserver<Unit>) {
        subscribe(receiver)
    }

    private fun subscribe(receiver: CallbackObserver<Unit>) {
        receiver.setOnNext(MoreMenuHandler(this))
    }
}

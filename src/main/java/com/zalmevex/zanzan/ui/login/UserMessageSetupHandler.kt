/*
 * Connects a Unit stream on the user message activity to UserMessageSubmitAction, which receives
 * this object so it can reach the activity.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class UserMessageSetupHandler(val activity: UserMessaeActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) {
        registerHandler(receiver)
    }

    private fun registerHandler(receiver: CallbackObserver<Unit>) {
        receiver.onNext = UserMessageSubmitAction(this)
    }

}

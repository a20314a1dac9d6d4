package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Wires the delete action of the user-center popup to UserCenterPopupDismissHandler.
 */
internal class UserCenterPopupBlock(activity: UserCenterActivity) : (CallbackObserver<Unit>) -> Unit {
     val activity: UserCenterActivity = activity

    fun execute(worker: CallbackObserver<Unit>) {
        worker.setOnNext(UserCenterPopupDismissHandler(this))
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        return execute(p1)
    }
}

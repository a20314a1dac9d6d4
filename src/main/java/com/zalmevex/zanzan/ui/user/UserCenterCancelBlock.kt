package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Wires the block action of the user-center popup to UserCenterCancelHandler.
 */
internal class UserCenterCancelBlock(activity: UserCenterActivity) : (CallbackObserver<Unit>) -> Unit {
     val activity: UserCenterActivity = activity

    fun execute(worker: CallbackObserver<Unit>) {
        worker.setOnNext(UserCenterCancelHandler(this))
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        return execute(p1)
    }
}

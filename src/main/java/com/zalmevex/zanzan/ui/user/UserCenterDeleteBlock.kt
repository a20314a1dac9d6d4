package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Wires the delete action of the user-center popup to UserCenterDeleteHandler.
 */
internal class UserCenterDeleteBlock(activity: UserCenterActivity) : (CallbackObserver<Unit>) -> Unit {
     val activity: UserCenterActivity = activity

    /**
     * invoke delegates here, so calling execute directly applies the same wiring.
     */
    fun execute(worker: CallbackObserver<Unit>) {
        worker.setOnNext(UserCenterDeleteHandler(this))
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        return execute(p1)
    }
}

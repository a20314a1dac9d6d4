package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Wires the block action of the user-center popup to UserCenterBlackHandler.
 */
internal class UserCenterBlackBlock(activity: UserCenterActivity) : (CallbackObserver<Unit>) -> Unit {
     val activity: UserCenterActivity = activity

    /**
     * invoke delegates here, so calling execute directly applies the same wiring.
     */
    fun execute(worker: CallbackObserver<Unit>) {
        worker.setOnNext(UserCenterBlackHandler(this))
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        return execute(p1)
    }
}

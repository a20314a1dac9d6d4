package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Wires the report item of the delete menu to CloseDeleteMenuHandler.
 */
internal class UserCenterCloseMenuBlock(activity: UserCenterActivity) : (CallbackObserver<Unit>) -> Unit {
     val activity: UserCenterActivity = activity

    /**
     * invoke delegates here, so calling execute directly applies the same wiring.
     */
    fun execute(worker: CallbackObserver<Unit>) {
        worker.setOnNext(CloseDeleteMenuHandler(this))
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        return execute(p1)
    }
}

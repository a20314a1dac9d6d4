/*
 * When invoked with an observer, installs UserCenterPopupHandler as its next callback, so each
 * emission swaps the more menu for the delete menu.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

internal class UserCenterDeleteMenuBlock(activity: UserCenterActivity) : (CallbackObserver<Unit>) -> Unit {
     val activity: UserCenterActivity = activity
    fun execute(worker: CallbackObserver<Unit>) {
        worker.setOnNext(UserCenterPopupHandler(this))
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        return execute(p1)
    }
}

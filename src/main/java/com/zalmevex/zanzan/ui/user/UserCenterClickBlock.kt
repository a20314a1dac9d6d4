/*
 * When invoked with an observer, installs UserCenterClickHandler as its next callback; the public
 * activity field is how that handler reaches the screen.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

internal class UserCenterClickBlock(activity: UserCenterActivity) : (CallbackObserver<Unit>) -> Unit {
    public val activity: UserCenterActivity = activity

    fun execute(worker: CallbackObserver<Unit>) {
        worker.setOnNext(UserCenterClickHandler(this))
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        return execute(p1)
    }
}

/*
 * When invoked with an observer, installs UserCenterReportHandler as its next callback, so each
 * emission opens reporting for the viewed user.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

internal class UserCenterReportBlock(activity: UserCenterActivity) : (CallbackObserver<Unit>) -> Unit {
     val activity: UserCenterActivity = activity

    fun execute(worker: CallbackObserver<Unit>) {
        worker.setOnNext(UserCenterReportHandler(this))
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        return execute(p1)
    }
}

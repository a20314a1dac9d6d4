/*
 * When invoked with an observer, installs ReportPickImageHandler as its next callback, so each
 * emission starts image selection for the report.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

internal class ReportPickImageBlock(activity: ReportActivity) : (CallbackObserver<Unit>) -> Unit {

     val activity: ReportActivity = activity

    fun execute(worker: CallbackObserver<Unit>) {
        worker.setOnNext(ReportPickImageHandler(this))
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        return execute(p1)
    }
}

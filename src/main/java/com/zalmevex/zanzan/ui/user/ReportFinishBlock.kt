/*
 * When invoked with an observer, installs a next callback that finishes the report activity; no
 * error callback is set here.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

internal class ReportFinishBlock(activity: ReportActivity) : (CallbackObserver<Unit>) -> Unit {

    public val activity: ReportActivity = activity

    fun execute(worker: CallbackObserver<Unit>) {
        worker.setOnNext(ReportFinishHandler(this))
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        return execute(p1)
    }
}

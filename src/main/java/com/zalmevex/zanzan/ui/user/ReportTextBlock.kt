/*
 * When invoked with an observer of the reason text, installs ReportTextCounter as its next
 * callback, so each change updates the count of remaining characters.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

internal class ReportTextBlock(activity: ReportActivity) : (CallbackObserver<CharSequence>) -> Unit {
     val activity: ReportActivity = activity
    fun execute(worker: CallbackObserver<CharSequence>) {
        worker.setOnNext(ReportTextCounter(this))
    }

    override fun invoke(p1: CallbackObserver<CharSequence>) {
        return execute(p1)
    }
}

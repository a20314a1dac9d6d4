/*
 * Sets OpenBugReportAction as the observer's next-value callback, opening the bug-report form,
 * feedback type 2, from FeedbackActivity.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class BugReportHandler(val activity: FeedbackActivity) : (CallbackObserver<Unit>) -> Unit {
    override operator fun invoke(observer: CallbackObserver<Unit>) = observer.setOnNext(OpenBugReportAction(this))
}

/*
 * Opens SubmitSuggestActivity in bug-report mode, type 2, from the handler's FeedbackActivity.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class OpenBugReportAction(private val handler: BugReportHandler) : (Unit) -> Unit {
    override operator fun invoke(value: Unit) = SubmitSuggestActivity.start(handler.activity, 2)
}

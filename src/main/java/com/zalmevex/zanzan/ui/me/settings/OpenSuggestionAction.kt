/*
 * Opens SubmitSuggestActivity in suggestion mode, type 1, from the handler's FeedbackActivity.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class OpenSuggestionAction(private val handler: FeedbackSuggestionHandler) : (Unit) -> Unit {
    override operator fun invoke(value: Unit) = SubmitSuggestActivity.start(handler.activity, 1)
}

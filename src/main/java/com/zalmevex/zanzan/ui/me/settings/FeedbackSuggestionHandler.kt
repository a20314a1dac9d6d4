/*
 * Sets OpenSuggestionAction as the observer's next-value callback, opening the suggestion form,
 * feedback type 1, from FeedbackActivity.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class FeedbackSuggestionHandler(val activity: FeedbackActivity) : (CallbackObserver<Unit>) -> Unit {
    override operator fun invoke(observer: CallbackObserver<Unit>) = observer.setOnNext(OpenSuggestionAction(this))
}

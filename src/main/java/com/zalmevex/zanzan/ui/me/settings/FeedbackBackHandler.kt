/*
 * Registers FinishFeedbackAction on the observer, so each emitted event closes the held
 * FeedbackActivity.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class FeedbackBackHandler(val activity: FeedbackActivity) : (CallbackObserver<Unit>) -> Unit {
    override operator fun invoke(observer: CallbackObserver<Unit>) = observer.setOnNext(FinishFeedbackAction(this))
}

/*
 * Sets up a CallbackObserver whose onNext finishes the suggestion screen through
 * SubmitSuggestFinishAction; no error handler is assigned here.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class SubmitSuggestSubscriber(val activity: SubmitSuggestActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) {
        with(receiver) {
            onNext = SubmitSuggestFinishAction(this@SubmitSuggestSubscriber)
        }
    }
}

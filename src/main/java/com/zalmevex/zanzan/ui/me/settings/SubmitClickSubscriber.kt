/*
 * Routes each submit click on SubmitSuggestActivity to SubmitClickAction through the observer's
 * setOnNext.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

class SubmitClickSubscriber(val activity: SubmitSuggestActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) = receiver.setOnNext(SubmitClickAction(this))
}

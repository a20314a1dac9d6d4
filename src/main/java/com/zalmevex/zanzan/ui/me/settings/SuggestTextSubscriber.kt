/*
 * Routes each CharSequence the observed stream emits to SuggestTextCounter, with
 * SubmitSuggestActivity as its host.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

class SuggestTextSubscriber(val activity: SubmitSuggestActivity) : (CallbackObserver<CharSequence>) -> Unit {
    override fun invoke(receiver: CallbackObserver<CharSequence>) = receiver.setOnNext(SuggestTextCounter(this))
}

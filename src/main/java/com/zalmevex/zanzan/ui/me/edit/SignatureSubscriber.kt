/*
 * Registers SignatureDialogHandler as the onNext callback of the given Unit observer, so its
 * emissions open the signature editor prefilled with the current text.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

internal class SignatureSubscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeSignature(p1)
    }

    fun subscribeSignature(observer: CallbackObserver<Unit>) {
        observer.setOnNext(SignatureDialogHandler(this))
    }
}

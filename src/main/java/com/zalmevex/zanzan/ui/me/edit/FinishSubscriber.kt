/*
 * Registers FinishActivityHandler as the onNext callback of the given Unit observer, so its
 * emissions close the edit activity.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

internal class FinishSubscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeFinish(p1)
    }

    fun subscribeFinish(observer: CallbackObserver<Unit>) {
        observer.setOnNext(FinishActivityHandler(this))
    }
}

/*
 * Subscribes to a Unit click stream and finishes the income activity on each emitted event.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.util.CallbackObserver

internal class BackClickSubscriber(private val activity: InComeActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        observer.setOnNext {
            activity.finish()
        }
    }
}

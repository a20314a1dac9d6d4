/*
 * Sets up a Unit callback observer so that any event it receives finishes WalletActivity, with
 * only onNext handled.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.util.CallbackObserver

internal class WalletBackSubscriber(private val activity: WalletActivity) : Function1<CallbackObserver<Unit>, Unit> {

    override fun invoke(observer: CallbackObserver<Unit>) {
        subscribe(observer)
    }

    fun subscribe(observer: CallbackObserver<Unit>) {
        observer.setOnNext {
            activity.finish()
        }
    }
}

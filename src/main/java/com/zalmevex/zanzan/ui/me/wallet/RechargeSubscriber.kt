/*
 * Sets up a Unit callback observer for WalletActivity so that every emitted event opens
 * RechargeActivity, with no error handler set here.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeActivity
import com.zalmevex.zanzan.util.CallbackObserver

internal class RechargeSubscriber(private val activity: WalletActivity) : Function1<CallbackObserver<Unit>, Unit> {

    override fun invoke(observer: CallbackObserver<Unit>) {
        subscribe(observer)
    }

    fun subscribe(observer: CallbackObserver<Unit>) {
        observer.setOnNext {
            RechargeActivity.start(activity)
        }
    }

}

/*
 * Binds an observer so that every Unit it emits starts WalletActivity from the MeActivity this
 * binder was built with.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.ui.me.wallet.WalletActivity
import com.zalmevex.zanzan.util.CallbackObserver

class MeWalletClickBinder (private val activity: MeActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) {
        registerClick(receiver)
    }

    fun registerClick(receiver: CallbackObserver<Unit>) {
        receiver.setOnNext {
            WalletActivity.start(activity)
        }
    }
}

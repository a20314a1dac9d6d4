/*
 * Sets up a CallbackObserver so that each Unit it emits opens WebActivity on the configured
 * income-approach URL.
 */
package com.zalmevex.zanzan.ui.makemonkey

import app.config.AppConfig
import com.zalmevex.zanzan.ui.home.WebActivity
import com.zalmevex.zanzan.util.CallbackObserver

class MakeMoneyIncomeApproachWebBinder(private val activity: MakeMoneyActivity) : (CallbackObserver<Unit>) -> Unit {
    /**
     * invoke only delegates, so this binder can be passed wherever a function value is expected.
     */
    override fun invoke(receiver: CallbackObserver<Unit>) {
        registerWebOpen(receiver)
    }

    fun registerWebOpen(receiver: CallbackObserver<Unit>) {
        receiver.setOnNext {
            WebActivity.start(activity, "", AppConfig.incomeApproachUrl)
        }
    }
}

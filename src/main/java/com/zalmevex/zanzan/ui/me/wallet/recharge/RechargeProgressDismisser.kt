/*
 * An RxJava Action that dismisses the RechargeActivity loading dialog when it runs.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import io.reactivex.functions.Action

class RechargeProgressDismisser(private val activity: RechargeActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

/*
 * Hides the recharge screen's loading dialog as an RxJava Action, run when a stream finishes.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import io.reactivex.functions.Action

internal class DismissLoadingAction(private val activity: RechargeActivity)
  : Action {
  override fun run() {
    activity.loadingDialog.dismiss()
  }
}

/*
 * Hides the recharge screen's loading dialog as an RxJava Action, used for the order-creation
 * stream.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import io.reactivex.functions.Action

internal class DismissOrderLoadingAction(private val activity: RechargeActivity)
  : Action {
  override fun run() {
    activity.loadingDialog.dismiss()
  }
}

/*
 * Opens the Alipay binding screen each time the observed stream emits.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import com.zalmevex.zanzan.util.CallbackObserver

internal class BindAliPayRequest(private val activity: WithdrawActivity)
  : (CallbackObserver<Unit>) -> Unit {
  override fun invoke(observer: CallbackObserver<Unit>) {
    observer.onNext = {
      activity.run {
        BindAliPayActivity.start(activity)
      }
    }
  }
}

/*
 * When an account-bound event arrives, stores the new Alipay account on the withdraw screen's
 * wallet and refreshes the wallet display.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import com.zalmevex.zanzan.util.CallbackObserver

internal class BindAccountRequest(private val activity: WithdrawActivity)
  : (CallbackObserver<BindAliPayEvent>) -> Unit {
  override fun invoke(observer: CallbackObserver<BindAliPayEvent>) {
    // The destructuring takes the event's first component, which is used as the account.
    observer.onNext = { (alipayAccount) ->
      activity.run {
        wallet.alipay_account = alipayAccount
        bindWalletInfo()
      }
    }
  }
}

/*
 * Checks a withdraw click before calling the withdraw step. First an Alipay account must be bound.
 * Then the amount field must parse as a positive whole number of gold. Only then is
 * activity.withdraw called.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import android.widget.EditText
import android.widget.Toast
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.CallbackObserver

internal class WithdrawRequest(private val activity: WithdrawActivity)
  : (CallbackObserver<Unit>) -> Unit {
  override fun invoke(observer: CallbackObserver<Unit>) {
    observer.onNext = {
      val alipayAccount = activity.wallet.alipay_account
      if (alipayAccount.isNullOrBlank()) {
        Toast.makeText(activity, "请先绑定收款账户", Toast.LENGTH_SHORT).show()
      } else {
        // toLongOrNull returns null for empty, decimal or overflowing input. For example, "12.5"
        // gives null and shows the toast, "0" fails the positive check, and "100" calls
        // withdraw(100).
        val gold = activity.findViewById<EditText>(R.id.moneyView)
            .text.toString().toLongOrNull()
        if (gold == null || gold <= 0) {
          Toast.makeText(activity, "请正确输入提现的金币数量", Toast.LENGTH_SHORT).show()
        } else {
          activity.withdraw(gold)
        }
      }
    }
  }
}

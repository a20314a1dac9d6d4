/*
 * Handles the reply that loads the recharge options. Status 1 hands the list to the activity for
 * display. Any other status, or an error, only shows a toast and leaves the screen as it was.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.RechargeList
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.ErrorHandler

internal class RechargeListRequest(private val activity: RechargeActivity)
  : (CallbackObserver<BaseResponse<List<RechargeList>>>) -> Unit {
  override fun invoke(observer: CallbackObserver<BaseResponse<List<RechargeList>>>) {
    observer.onNext = {
      if (it.status == 1) {
        // toMutableList gives showRechargeList a MutableList built from the response's read-only
        // List.
        activity.showRechargeList(it.data.toMutableList())
      } else {
        // An empty list with status 1 still goes to showRechargeList; only the status decides
        // which path runs.
        Toast.makeText(activity, "获取充值列表失败", Toast.LENGTH_SHORT).show()
      }
    }
    observer.onError = {
      Toast.makeText(activity, ErrorHandler.getErrorMessage(it),
          Toast.LENGTH_SHORT).show()
    }
  }
}

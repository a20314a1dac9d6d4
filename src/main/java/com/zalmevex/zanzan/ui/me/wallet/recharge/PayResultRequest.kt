/*
 * Handles replies when the server is polled for the outcome of a payment. On success it tells the
 * user, posts a RechargeEvent(true) on RxBus, and closes the recharge screen. On a non-success
 * status it polls again through activity.verifyPayResult until five seconds have passed since
 * activity.payStartTime. After that, or on a stream error, it stops, sets payStartTime to -1 and
 * shows a toast.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.PayResultInfo
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.ErrorHandler
import com.zalmevex.zanzan.util.RxBus

internal class PayResultRequest(private val activity: RechargeActivity,
                               private val payResultInfo: PayResultInfo)
  : (CallbackObserver<BaseResponse<Any>>) -> Unit {
  override fun invoke(observer: CallbackObserver<BaseResponse<Any>>) {
    observer.onNext = {
      if (it.status == 1) {
        Toast.makeText(activity, "充值完成", Toast.LENGTH_SHORT).show()
        // The event is posted before finish(), so listeners hear about the recharge even though
        // this screen is closing.
        RxBus.post(RechargeEvent(true))
        activity.finish()
      } else {
        // This is a time window, not a retry count. If payment started 3200 ms ago, 3200 < 5000
        // and the same payResultInfo is checked again. At 6000 ms it gives up. payStartTime must
        // be set before the first check, or the window is measured from the wrong time.
        if (System.currentTimeMillis() - activity.payStartTime < 5000) {
          activity.verifyPayResult(payResultInfo)
        } else {
          // Both give-up paths reset payStartTime to -1 in the same way.
          activity.payStartTime = -1
          Toast.makeText(activity, "很抱歉，获取支付结果失败，请稍候在钱包确认支付结果！",
              Toast.LENGTH_LONG).show()
        }
      }
    }
    observer.onError = {
      activity.payStartTime = -1
      Toast.makeText(activity, ErrorHandler.getErrorMessage(it),
          Toast.LENGTH_SHORT).show()
    }
  }
}

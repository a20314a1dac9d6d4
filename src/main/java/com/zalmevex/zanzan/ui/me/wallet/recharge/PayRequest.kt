/*
 * Sets up how the recharge screen handles the reply to a payment-order request. A reply with
 * status 1 sends its payload to the payment channel picked by payType. Any other status, or a
 * stream error, shows a short toast and launches no payment.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.Pay
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.ErrorHandler

internal class PayRequest(private val activity: RechargeActivity,
                         private val payType: Int)
  : (CallbackObserver<BaseResponse<Pay>>) -> Unit {
  override fun invoke(observer: CallbackObserver<BaseResponse<Pay>>) {
    observer.onNext = {
      if (it.status == 1) {
        // Only 0 selects Alipay, which gets just the response string; every other payType value
        // goes to WeChat with the whole Pay object.
        if (payType == 0) {
          activity.payAlipay(it.data.response)
        } else {
          activity.payWechat(it.data)
        }
      } else {
        Toast.makeText(activity, "充值失败，请重试", Toast.LENGTH_SHORT).show()
      }
    }
    // Error toasts put a fixed prefix before the message from ErrorHandler.
    observer.onError = {
      Toast.makeText(activity, "接口:${ErrorHandler.getErrorMessage(it)}",
          Toast.LENGTH_SHORT).show()
    }
  }
}

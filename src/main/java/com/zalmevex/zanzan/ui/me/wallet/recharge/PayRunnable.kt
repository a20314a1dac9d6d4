/*
 * Runs the Alipay payment for one order string and passes the raw result back to the recharge
 * screen through its Handler.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import android.os.Message
import com.alipay.sdk.app.PayTask

internal class PayRunnable(
        private val activity: RechargeActivity,
        private val orderInfo: String
) : Runnable {

  override fun run() {
    // 构造PayTask 对象
    val alipay = PayTask(activity)
    // 调用支付接口，获取支付结果
    val result = alipay.payV2(orderInfo, true)

    val msg = Message()
    // what = 1 is the tag the activity's Handler uses to tell this result apart from other
    // messages.
    msg.what = 1
    msg.obj = result
    activity.mHandler.sendMessage(msg)
  }
}

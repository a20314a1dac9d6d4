/*
 * Starts an Alipay payment for the given order string and posts the result map to the activity's
 * handler as a message.
 */
package com.zalmevex.zanzan.ui.login

import android.os.Message
import com.alipay.sdk.app.PayTask

internal class AlipayPayRunnable(private val activity: AuthCostActivity, private val orderInfo: String) : Runnable {
    override fun run() {
        val alipay = PayTask(activity)
        val result = alipay.payV2(orderInfo, true)

        val msg = Message()
        // PayResultHandler acts only on what == 1.
        msg.what = 1
        msg.obj = result
        activity.getHandler().sendMessage(msg)
    }
}

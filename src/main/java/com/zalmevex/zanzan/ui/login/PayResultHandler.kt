/*
 * Runs on the handler's thread and receives Alipay results posted by AlipayPayRunnable. When the
 * status is "9000", it parses the result JSON into PayResultInfo and submits it. Any other status
 * shows a failure toast, and any exception during parsing or submitting shows an error toast.
 */
package com.zalmevex.zanzan.ui.login

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import com.zalmevex.zanzan.ui.me.data.model.PayResult
import com.zalmevex.zanzan.ui.me.data.model.PayResultInfo
import timber.log.Timber

class PayResultHandler(private val activity: AuthCostActivity) : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        msg?.let {
            if (it.what == 1) {
                // The cast is unchecked, so obj must be the string map posted with what == 1.
                val payResult = PayResult(it.obj as Map<String, String>)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus

                // TextUtils.equals accepts null, so a missing status goes to the failure branch.
                if (TextUtils.equals(resultStatus, "9000")) {
                    try {
                        // 解析支付结果并验证
                        val payInfo = activity.gson.fromJson(resultInfo, PayResultInfo::class.java)
                        activity.submitPayResult(payInfo)
                    } catch (e: Exception) {
                        Timber.e(e)
                        Toast.makeText(activity, "支付错误", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

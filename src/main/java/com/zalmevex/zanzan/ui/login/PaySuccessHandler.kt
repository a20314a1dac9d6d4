/*
 * On status 1, mode 0 passes data.response to startPayThread, and every other mode passes the
 * whole Pay object to payWithWechat. Any other status shows a fixed failure toast and starts no
 * payment.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.Pay

class PaySuccessHandler(private val parent: PayRequestObserver) : (BaseResponse<Pay>) -> Unit {
    override fun invoke(response: BaseResponse<Pay>) {
        if (response.status == 1) {
            if (parent.mode == 0) {
                parent.activity.startPayThread(response.data.response)
            } else {
                parent.activity.payWithWechat(response.data)
            }
        } else {
            Toast.makeText(parent.activity, "充值失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}

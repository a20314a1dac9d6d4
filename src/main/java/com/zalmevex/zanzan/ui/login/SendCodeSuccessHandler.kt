/*
 * Handles the send-code response. Status 1 shows a toast, stores the server's interval through
 * SignCodeActivity.setInterval and only then starts the countdown. Any other status toasts the
 * server's message and starts no countdown.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.SendCode

/**
 * 发送验证码逻辑结果
 */
class SendCodeSuccessHandler(private val parent: SendCodeRequestObserver) : (BaseResponse<SendCode>) -> Unit {
    override fun invoke(response: BaseResponse<SendCode>) {
        when (response.status) {
            1 -> {
                Toast.makeText(parent.activity, "发送成功", Toast.LENGTH_SHORT).show()
                SignCodeActivity.setInterval(parent.activity, response.data.interval)
                parent.activity.startCountdown()
            }
            else -> {
                Toast.makeText(parent.activity, response.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

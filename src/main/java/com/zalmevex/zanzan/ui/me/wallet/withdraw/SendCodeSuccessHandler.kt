/*
 * Reacts to the send-code response: status 1 confirms with a toast and starts the activity's
 * countdown, while any other status shows the server's message.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.SendCode

internal class SendCodeSuccessHandler(val owner: SendCodeRequestBuilder) : (BaseResponse<SendCode>) -> Unit {
    override fun invoke(response: BaseResponse<SendCode>) {
        handleSendCodeResponse(response)
    }
}

private fun SendCodeSuccessHandler.handleSendCodeResponse(response: BaseResponse<SendCode>) {
    if (response.status == 1) {
        Toast.makeText(owner.activity, "验证码已发送", Toast.LENGTH_SHORT).show()
        // Stores the server-supplied interval as a Long, so 60 becomes 60L, before startCountdown
        // is called.
        owner.activity.interval = response.data.interval.toLong()
        owner.activity.startCountdown()
    } else {
        Toast.makeText(owner.activity, response.message, Toast.LENGTH_SHORT).show()
    }
}

package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.SendCode

internal class SendCodeSuccessHandler(private val owner: SendCodeBlock) : (BaseResponse<SendCode>) -> Unit {
    fun onSendCodeResponse(response: BaseResponse<SendCode>) {
        // Only status 1 counts as success; any other status shows the server message instead.
        if (response.status != 1) {
            Toast.makeText(owner.activity, response.message, Toast.LENGTH_SHORT)
                .show()
        } else {
            Toast.makeText(owner.activity, "发送成功", Toast.LENGTH_SHORT).show()

            // The countdown length comes from the server's interval field, so it must be set
            // before startCountdown reads it.
            owner.activity.interval = response.data.interval
            owner.activity.startCountdown()
        }
    }

    override fun invoke(response: BaseResponse<SendCode>) = onSendCodeResponse(response)
}

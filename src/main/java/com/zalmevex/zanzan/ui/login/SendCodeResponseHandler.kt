/*
 * Reacts to the send-code reply. A failure shows the server message, and a success confirms with a
 * toast and then opens SignCodeActivity.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.SendCode

internal class SendCodeResponseHandler(private val parent: SendCodeSubscriber) : (BaseResponse<SendCode>) -> Unit {
    override fun invoke(it: BaseResponse<SendCode>) {
        handleSendCodeResponse(it)
    }

    private fun handleSendCodeResponse(response: BaseResponse<SendCode>) {
        // Any status other than 1 is treated as a failure, and the flow stops here.
        if (response.status != 1) {
            Toast.makeText(parent.activity, response.message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(parent.activity, "发送成功", Toast.LENGTH_SHORT).show()
            // The phone number comes from the subscriber and the interval from the reply data, and
            // both are passed on to the next screen.
            SignCodeActivity.start(parent.activity, parent.phone, response.data.interval)
        }
    }

}

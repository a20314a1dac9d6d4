/*
 * Shows the result of a feedback submission. Any status other than 1 shows the server's message
 * and keeps the screen open; status 1 shows a success message and closes the screen.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse

class SubmitResponseAction(private val host: SubmitSuggestBlock) : (BaseResponse<String>) -> Unit {
    override fun invoke(response: BaseResponse<String>) =
            if (response.status != 1) {
                Toast.makeText(host.activity, response.message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(host.activity, "提交成功！", Toast.LENGTH_SHORT).show()
                host.activity.finish()
                Unit
            }
}

/*
 * Handles the server reply to the user message submission by either showing the server's message
 * or moving on to AvatarAuthConfrimActivity.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse

internal class AvatarAuthResponseHandler(private val parent: UserMessageResponseSubscriber) : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        handleAuthResponse(it)
    }

    private fun handleAuthResponse(response: BaseResponse<String>) {
        // Only status 1 counts as success. A reply with status 0 or 2 shows its message and stays
        // on the current screen.
        if (response.status != 1) {
            Toast.makeText(parent.activity, response.message, Toast.LENGTH_SHORT).show()
        } else {
            AvatarAuthConfrimActivity.start(parent.activity)
            parent.activity.finish()
        }
    }

}

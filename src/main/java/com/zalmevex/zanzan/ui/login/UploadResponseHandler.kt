/*
 * Handles an avatar upload response. Any status other than 1 shows the server's message as a
 * toast. Status 1 reloads the activity's profile data and posts UpdateUserEvent(1) on RxBus.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.home.UpdateUserEvent
import com.zalmevex.zanzan.util.RxBus

internal class UploadResponseHandler(private val parent: AvatarUpdateObserver) : (BaseResponse<String>) -> Unit {
    override fun invoke(p1: BaseResponse<String>) {
        handleResponse(p1)
    }
    
    private fun handleResponse(response: BaseResponse<String>) {
        if (response.status != 1) {
            Toast.makeText(parent.activity, response.message, Toast.LENGTH_SHORT).show()
        } else {
            parent.activity.loadMeInfo()
            RxBus.post(UpdateUserEvent(1))
        }
    }
}

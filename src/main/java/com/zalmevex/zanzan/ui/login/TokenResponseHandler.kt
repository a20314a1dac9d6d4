/*
 * Handles the token response. On status 1 it reloads user info if the cached profile's FVstatus is
 * 1, and otherwise starts real-name auth with the returned token. Any other status shows a retry
 * toast.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.authToken
import com.zalmevex.zanzan.util.UserCache

internal class TokenResponseHandler(private val parent: UploadTokenSubscriber) : (BaseResponse<authToken>) -> Unit {
    override fun invoke(p1: BaseResponse<authToken>) {
        handleResponse(p1)
    }
    
    private fun handleResponse(response: BaseResponse<authToken>) {
        if (response.status == 1) {
            val profile = UserCache.loadUserProfile(parent.activity)
            // The profile is read from the cache, not from the response. Any value other than 1,
            // such as 0, takes the real-name auth branch.
            if (profile.FVstatus == 1) {
                parent.activity.loadUserInfo()
            } else {
                // 调用实名认证
                parent.activity.startRealNameAuth(response.data.token)
            }
        } else {
            Toast.makeText(parent.activity, "认证失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Handles a loaded profile response through the activity held by its ProfileCallback. With status
 * 1, the profile is cached, stored on the activity and passed to both display methods; any other
 * status shows the server's message as a toast.
 */
package com.zalmevex.zanzan.ui.me

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.UserCache

class MeProfileSuccessHandler(private val parent: ProfileCallback) : (BaseResponse<UserProfile>) -> Unit {
    override fun invoke(response: BaseResponse<UserProfile>) {
        onProfileLoaded(response)
    }

    fun onProfileLoaded(response: BaseResponse<UserProfile>) {
        if (response.status != 1) {
            Toast.makeText(parent.activity, response.message, Toast.LENGTH_SHORT).show()
        } else {
            UserCache.saveUserProfile(parent.activity, response.data)
            // The field is set before the display calls, so later readers such as
            // MeRecommendFactory find it filled.
            parent.activity.userProfile = response.data
            parent.activity.showUserProfile(response.data)
            parent.activity.showPics(response.data)
        }
    }
}

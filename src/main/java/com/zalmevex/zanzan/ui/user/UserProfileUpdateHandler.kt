/*
 * Applies a profile response to the user center: status 1 stores the data and refreshes the
 * screen, and any other status toasts the server's message.
 */
package com.zalmevex.zanzan.ui.user

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.UserProfile

internal class UserProfileUpdateHandler(private val owner: UserProfileRequestLambda) : (BaseResponse<UserProfile>) -> Unit {

    override fun invoke(it: BaseResponse<UserProfile>) {
        if (it.status == 1) {
            // The profile is assigned before the three refresh calls, so they run only after the
            // new profile is in place.
            owner.userCenterActivity.userProfile = it.data
            owner.userCenterActivity.bindUserInfo()
            owner.userCenterActivity.showBannerPhotos()
            owner.userCenterActivity.loadBindRecord()
        } else {
            Toast.makeText(owner.userCenterActivity, it.message, Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Installs a handler on a profile-request observer that caches the returned profile for the home
 * activity.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.UserCache

class UserProfileSubscriber(private val activity: HomeActivity) : (CallbackObserver<BaseResponse<UserProfile>>) -> Unit {
    override fun invoke(onNextListener: CallbackObserver<BaseResponse<UserProfile>>) {
        requestUserProfile(onNextListener)
    }

    fun requestUserProfile(onNextListener: CallbackObserver<BaseResponse<UserProfile>>) {
        onNextListener.setOnNext {
            // Only a status of 1 stores the data, and any other status leaves the cached profile
            // as it was.
            if (it.status == 1) {
                UserCache.saveUserProfile(activity, it.data)
            }
        }
    }
}

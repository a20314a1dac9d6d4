/*
 * Configures the observer for the profile request. Success goes to MeProfileSuccessHandler and
 * errors to MeLoginErrorHandler, both built around this callback so they can reach the activity.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.CallbackObserver

class ProfileCallback(val activity: MeActivity) : (CallbackObserver<BaseResponse<UserProfile>>) -> Unit {
    override fun invoke(adapter: CallbackObserver<BaseResponse<UserProfile>>) {
        adapter.setOnNext(MeProfileSuccessHandler(this))
        adapter.setOnError(MeLoginErrorHandler(this))
    }
}

/*
 * Wires a profile request's CallbackObserver so that UserProfileUpdateHandler receives successful
 * BaseResponse<UserProfile> values and UserProfileErrorHandler receives failures. Both handlers
 * get this lambda, which exposes userCenterActivity to them.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.CallbackObserver

internal class UserProfileRequestLambda(val userCenterActivity: UserCenterActivity) :
    (CallbackObserver<BaseResponse<UserProfile>>) -> Unit {
    override fun invoke(observer: CallbackObserver<BaseResponse<UserProfile>>) {
        observer.setOnNext(UserProfileUpdateHandler(this))
        observer.setOnError(UserProfileErrorHandler(this))
    }
}

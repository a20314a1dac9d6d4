/*
 * Attaches handlers to a profile request that ignore both the response and any error, so the
 * caller gets no feedback from the call.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.CallbackObserver

object ProfileSubscriber {
    fun subscribeProfile(observer: CallbackObserver<BaseResponse<UserProfile>>) {
        observer.setOnNext(ProfileResponseIgnorer::onProfileResponse)
        observer.setOnError(ErrorIgnorer::onIgnoredError)
    }
}

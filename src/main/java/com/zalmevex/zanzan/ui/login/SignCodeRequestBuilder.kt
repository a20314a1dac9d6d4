/*
 * Sets up the sign-code request's observer by giving LoginResultHandler to onNext and
 * SignCodeErrorHandler to onError. Each handler gets this builder, so it can reach the public
 * activity.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.AccessToken
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.CallbackObserver

class SignCodeRequestBuilder(val activity: SignCodeActivity) : Function1<CallbackObserver<Pair<BaseResponse<AccessToken>, UserProfile>>, Unit> {
    override fun invoke(observer: CallbackObserver<Pair<BaseResponse<AccessToken>, UserProfile>>) {
        observer.onNext(LoginResultHandler(this))
        observer.onError(SignCodeErrorHandler(this))
    }
}

/*
 * Sets up the CallbackObserver for the auth-token request by attaching a success handler and an
 * error handler. Both handlers reach the activity through this object's public activity field.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.authToken
import com.zalmevex.zanzan.util.CallbackObserver

class AuthCostRequestObserver(val activity: AuthCostActivity) :
    (CallbackObserver<BaseResponse<authToken>>) -> Unit {

    override fun invoke(observer: CallbackObserver<BaseResponse<authToken>>) {
        observer.onNext = AuthTokenSuccessHandler(this)
        observer.onError = AuthTokenErrorHandler(this)
    }
}

/*
 * Wires the reply to the user message submission. onNext goes to AvatarAuthResponseHandler, which
 * moves on only for status 1, and onError goes to UserMessageErrorHandler. Both handlers read the
 * activity from here.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

internal class UserMessageResponseSubscriber(val activity: UserMessaeActivity) : (CallbackObserver<BaseResponse<String>>) -> Unit {
    override fun invoke(receiver: CallbackObserver<BaseResponse<String>>) {
        registerResponse(receiver)
    }

    private fun registerResponse(receiver: CallbackObserver<BaseResponse<String>>) {
        receiver.onNext = AvatarAuthResponseHandler(this)
        receiver.onError = UserMessageErrorHandler(this)
    }

}

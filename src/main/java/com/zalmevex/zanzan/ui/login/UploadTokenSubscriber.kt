/*
 * Sets both callbacks of a token observer. Each response goes to a new TokenResponseHandler and
 * each error to a new TokenErrorHandler, and both read the avatar activity from this subscriber.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.authToken
import com.zalmevex.zanzan.util.CallbackObserver

internal class UploadTokenSubscriber(val activity: UpdataErrorAvatarActivity) : (CallbackObserver<BaseResponse<authToken>>) -> Unit {
    override fun invoke(p1: CallbackObserver<BaseResponse<authToken>>) {
        subscribe(p1)
    }
    private fun subscribe(receiver: CallbackObserver<BaseResponse<authToken>>) {
        receiver.onNext = { TokenResponseHandler(this).invoke(it) }
        receiver.onError = { TokenErrorHandler(this).invoke(it) }
    }
}

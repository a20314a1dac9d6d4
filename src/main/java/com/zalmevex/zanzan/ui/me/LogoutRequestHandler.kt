package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Wires the logout call: server replies go to LogoutResponseHandler and thrown errors go to
 * LogoutErrorHandler.
 */
internal class LogoutRequestHandler(val activity: MeActivity) : (CallbackObserver<BaseResponse<String>>) -> Unit {
    /**
     * Both handlers are made once per call and share this object to reach MeActivity.
     */
    override fun invoke(callbackObserver: CallbackObserver<BaseResponse<String>>) {
        callbackObserver.onNext = LogoutResponseHandler(this)
        callbackObserver.onError = LogoutErrorHandler(this)
    }
}

/*
 * Points the send-code request's observer at SendCodeSuccessHandler for responses and
 * ResendCodeErrorHandler for failures. Both handlers use this object's activity.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.SendCode
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 发送验证码请求结果
 */
class SendCodeRequestObserver(val activity: SignCodeActivity) :
    (CallbackObserver<BaseResponse<SendCode>>) -> Unit {

    override fun invoke(observer: CallbackObserver<BaseResponse<SendCode>>) {
        observer.onNext = SendCodeSuccessHandler(this)
        observer.onError = ResendCodeErrorHandler(this)
    }
}

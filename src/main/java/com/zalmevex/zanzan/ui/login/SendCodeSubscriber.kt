/*
 * Binds the send-code request's observer for one phone number. Results go to
 * SendCodeResponseHandler and failures to SendCodeErrorHandler, and both handlers read activity
 * and phone back from this object.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.SendCode
import com.zalmevex.zanzan.util.CallbackObserver

internal class SendCodeSubscriber(val activity: SignInActivity, val phone: String) : (CallbackObserver<BaseResponse<SendCode>>) -> Unit {
    override fun invoke(receiver: CallbackObserver<BaseResponse<SendCode>>) {
        registerSendCode(receiver)
    }

    private fun registerSendCode(receiver: CallbackObserver<BaseResponse<SendCode>>) {
        receiver.onNext = SendCodeResponseHandler(this)
        receiver.onError = SendCodeErrorHandler(this)
    }

}

/*
 * Configures the observer for the verification-code request, routing responses to
 * SendCodeSuccessHandler and errors to SendCodeErrorHandler. Both handlers hold this builder and
 * reach BindAliPayActivity through it, which is where the countdown interval is written.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.SendCode
import com.zalmevex.zanzan.util.CallbackObserver

internal class SendCodeRequestBuilder(
    val activity: BindAliPayActivity
) : (CallbackObserver<BaseResponse<SendCode>>) -> Unit {

    override fun invoke(observer: CallbackObserver<BaseResponse<SendCode>>) {
        configureSendCodeRequest(observer)
    }
}

private fun SendCodeRequestBuilder.configureSendCodeRequest(
    observer: CallbackObserver<BaseResponse<SendCode>>
) = with(observer) {
    setOnNext(SendCodeSuccessHandler(this@configureSendCodeRequest))
    setOnError(SendCodeErrorHandler(this@configureSendCodeRequest))
}

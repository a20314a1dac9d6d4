package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.SendCode
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Binds the send-code response handlers: a status check on success and a toast on error.
 */
internal class SendCodeBlock(val activity: EditPhoneActivity) : (CallbackObserver<BaseResponse<SendCode>>) -> Unit {
    fun subscribe(receiver: CallbackObserver<BaseResponse<SendCode>>) {
        receiver.onNext(SendCodeSuccessHandler(this))
        receiver.onError(SendCodeErrorHandler(this))
    }

    override fun invoke(receiver: CallbackObserver<BaseResponse<SendCode>>) = subscribe(receiver)
}

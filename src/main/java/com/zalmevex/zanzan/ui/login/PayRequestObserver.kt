/*
 * Attaches PaySuccessHandler and PayErrorHandler to the payment request's observer. The mode value
 * is kept here so the success handler can choose the payment path.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.Pay
import com.zalmevex.zanzan.util.CallbackObserver

class PayRequestObserver(val activity: AuthCostActivity, val mode: Int) : (CallbackObserver<BaseResponse<Pay>>) -> Unit {
    override fun invoke(receiver: CallbackObserver<BaseResponse<Pay>>) {
        receiver.onNext = PaySuccessHandler(this)
        receiver.onError = PayErrorHandler(this)
    }
}

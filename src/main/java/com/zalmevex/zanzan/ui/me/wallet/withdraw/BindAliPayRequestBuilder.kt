/*
 * Configures the observer for the bind-account request, sending responses to
 * BindAliPayResponseHandler and errors to BindAliPayErrorHandler. Both handlers hold this builder
 * and read its activity and alipayAccount, so the account given here is the one announced on
 * success.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

internal class BindAliPayRequestBuilder(
    val activity: BindAliPayActivity,
    val alipayAccount: String
) : (CallbackObserver<BaseResponse<String>>) -> Unit {

    override fun invoke(observer: CallbackObserver<BaseResponse<String>>) {
        configureBindRequest(observer)
    }
}

private fun BindAliPayRequestBuilder.configureBindRequest(
    observer: CallbackObserver<BaseResponse<String>>
) = with(observer) {
    setOnNext(BindAliPayResponseHandler(this@configureBindRequest))
    setOnError(BindAliPayErrorHandler(this@configureBindRequest))
}

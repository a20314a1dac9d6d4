/*
 * Wires up the CallbackObserver of a BaseResponse<Any> request for the given PayResultInfo:
 * results go to PayStatusHandler and errors go to AuthCostErrorHandler, and both hold this block.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.PayResultInfo
import com.zalmevex.zanzan.util.CallbackObserver

internal class AuthCostRequestBlock(val activity: AuthCostActivity, val info: PayResultInfo) :
    Function1<CallbackObserver<BaseResponse<Any>>, Unit> {
    override fun invoke(p1: CallbackObserver<BaseResponse<Any>>) {
        handleResult(p1)

    }

    private fun handleResult(callback: CallbackObserver<BaseResponse<Any>>) {
        callback.setOnNext(PayStatusHandler(this))
        callback.setOnError(AuthCostErrorHandler(this))
    }

}

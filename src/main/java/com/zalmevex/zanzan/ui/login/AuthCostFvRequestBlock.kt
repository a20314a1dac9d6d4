/*
 * Wires up the FvData request's CallbackObserver: invoke passes the observer to handleResult,
 * which installs the success handler and the error handler.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.FvData
import com.zalmevex.zanzan.util.CallbackObserver

internal class AuthCostFvRequestBlock(val activity: AuthCostActivity) :
    Function1<CallbackObserver<BaseResponse<FvData>>, Unit> {
    override fun invoke(p1: CallbackObserver<BaseResponse<FvData>>) {
        handleResult(p1)
    }

    /**
     * Both handlers receive this block and reach the activity through its activity field.
     */
    fun handleResult(callback: CallbackObserver<BaseResponse<FvData>>) {
        callback.setOnNext(AuthCostResponseSuccess(this))
        callback.setOnError(AuthCostResponseError(this))

    }

}

/*
 * Wires an observer for the user-center request. Emissions go to ChatSessionResponseHandler, and
 * errors become a toast through UserCenterErrorToast.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

internal class PraiseRequestBinder(val activity: UserCenterActivity){
    fun bindRequest(receiver: CallbackObserver<BaseResponse<String>>){
        receiver.setOnNext(ChatSessionResponseHandler(this)::onResponse)
        receiver.setOnError(UserCenterErrorToast(this)::onError)
    }
}

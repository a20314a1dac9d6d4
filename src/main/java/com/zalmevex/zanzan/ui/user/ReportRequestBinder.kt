/*
 * Wires an observer for the report request: emissions go to ReportResponseHandler and errors go to
 * ReportErrorToast.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

internal class ReportRequestBinder(val activity:ReportActivity){
    fun bindRequest(receiver: CallbackObserver<BaseResponse<String>>){
        receiver.setOnNext(ReportResponseHandler(this)::onResponse)
        receiver.setOnError(ReportErrorToast(this)::onError)
    }
}

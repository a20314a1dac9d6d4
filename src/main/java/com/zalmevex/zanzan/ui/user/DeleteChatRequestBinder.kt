/*
 * Wires an observer for the delete-chat request: emissions go to DeleteChatResponseHandler and
 * errors go to DeleteChatErrorToast. Both reach the activity through this binder.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

internal class DeleteChatRequestBinder(val activity: UserCenterActivity){
    fun bindRequest(receiver: CallbackObserver<BaseResponse<String>>){
        receiver.setOnNext(DeleteChatResponseHandler(this)::onResponse)
        receiver.setOnError(DeleteChatErrorToast(this)::onError)
    }

}

package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Removing the row at page (its position) from the look list once the server agrees.
 */
class LookListRequestHandler(val activity: LookListActivity, val page: Int) {
    /**
     * Both handlers read page through this object, so it must still be the row's position when the
     * reply comes.
     */
    fun bindRequest(receiver: CallbackObserver<BaseResponse<String>>) {
        receiver.setOnNext(RemoveItemSuccessHandler(this)::onRemoveResponse)
        receiver.setOnError(RemoveItemErrorHandler(this)::onRemoveError)
    }
}

package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Removes the chosen friend's chat once the server accepts the delete or block.
 */
class FriendListRequestHandler(val fragment: FriendListFragment) {
    /**
     * The success and error handlers both hold this handler and reach the fragment through it.
     */
    fun bindRequest(receiver: CallbackObserver<BaseResponse<String>>) {
        receiver.setOnNext(DeleteChatSuccessHandler(this)::onDeleteResponse)
        receiver.setOnError(DeleteChatErrorHandler(this)::onDeleteError)
    }
}

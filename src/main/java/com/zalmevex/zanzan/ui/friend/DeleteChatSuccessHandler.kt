package com.zalmevex.zanzan.ui.friend

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class DeleteChatSuccessHandler(
    private val parent: FriendListRequestHandler
) {
    /**
     * On status 1 the chat is removed locally. Any other status only shows the server message.
     */
    fun onDeleteResponse(resp: BaseResponse<String>) {
        if (resp.status != 1) {
            Toast.makeText(parent.fragment.activity, resp.message, Toast.LENGTH_SHORT).show()
        } else {
            // selectedImId holds the friend's im_id, set before the popup opened. Both the recent
            // contact and its history are cleared as P2P sessions.
            NIMClient.getService(MsgService::class.java).deleteRecentContact2(
                parent.fragment.selectedImId, SessionTypeEnum.P2P
            )
            NIMClient.getService(MsgService::class.java).clearChattingHistory(
                parent.fragment.selectedImId, SessionTypeEnum.P2P
            )
            // Removes the row whose index was stored when the popup opened.
            parent.fragment.adapter!!.removeItem(parent.fragment.selectedIndex)
        }
    }
}

/*
 * Handles the delete-chat reply. Status 1 confirms with a toast, removes the user's recent-contact
 * entry, clears the local P2P history through the IM SDK, and then finishes the activity. Any
 * other status only shows the server message.
 */
package com.zalmevex.zanzan.ui.user

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

internal class DeleteChatResponseHandler(private val parent:DeleteChatRequestBinder){
    fun onResponse(response: BaseResponse<String>){
        if(response.status==1){
            Toast.makeText(parent.activity,"操作成功",Toast.LENGTH_SHORT).show()
            // Both IM calls use the same im_id and session type. The activity is finished only
            // after both calls are made.
            NIMClient.getService(MsgService::class.java).deleteRecentContact2(parent.activity.userBaseData.im_id,
                SessionTypeEnum.P2P)
            NIMClient.getService(MsgService::class.java).clearChattingHistory(parent.activity.userBaseData.im_id,
                SessionTypeEnum.P2P)
            parent.activity.finish()
        }else{
            Toast.makeText(parent.activity,response.message,Toast.LENGTH_SHORT).show()
        }
    }
}

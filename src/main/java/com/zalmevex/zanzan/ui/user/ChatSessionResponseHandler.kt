/*
 * On status 1, opens a one-to-one IM chat with the viewed profile's im_id and finishes the
 * activity; any other status shows the server message as a toast.
 */
package com.zalmevex.zanzan.ui.user

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.netease.nim.uikit.api.NimUIKit

internal class ChatSessionResponseHandler(private val parent:PraiseRequestBinder ){
    fun onResponse(response: BaseResponse<String>){
        if(response.status==1){
            // userProfile is nullable, so the id passed here can be null.
            NimUIKit.startP2PSession(parent.activity,parent.activity.userProfile?.im_id)
            parent.activity.finish()
        }else{
            Toast.makeText(parent.activity,response.message,Toast.LENGTH_SHORT).show()
        }
    }
}

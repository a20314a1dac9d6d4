/*
 * Handles a friend-row click: an unread row is first reported to the adapter, then a one-to-one
 * NIM chat opens with the row user's im_id.
 */
package com.zalmevex.zanzan.ui.friend

import android.view.View
import com.zalmevex.zanzan.ui.me.data.model.LookUserBody
import com.netease.nim.uikit.api.NimUIKit

class ChatClickListener(private val holder: FriendListAdapter.ViewHolder,
                        private val body: LookUserBody,
                        private val position: Int)
    : View.OnClickListener {
    override fun onClick(it: View?) {
        if (body.unread == 1) {
            holder.adapter.onClick(
                    body, position, 3)
            // Cleared only after the adapter call, so the adapter still sees unread == 1, and
            // later clicks skip that call.
            body.unread = 0
        }

        NimUIKit.startP2PSession(holder.containerView.context, body.user.im_id)
    }
}

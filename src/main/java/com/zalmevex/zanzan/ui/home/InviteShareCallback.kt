/*
 * Opens the friend screen from the new-friend dialog's action. It reaches the home activity
 * through DataUpdateHandler's subscriber.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.friend.FriendActivity
import com.zalmevex.zanzan.widget.ZanNoticeDialog

/**
 * 新好友提示回调
 */
internal class InviteShareCallback(private val parent: DataUpdateHandler) : ZanNoticeDialog.DialogActionListener {
    override fun onAction() {
        FriendActivity.start(parent.parent.activity)
    }

}

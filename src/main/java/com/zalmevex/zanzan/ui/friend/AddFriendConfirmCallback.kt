/*
 * When the add-friend dialog's action fires, this callback sends a follow request through the
 * owner's activity for the stored row position, with confirmed set to true. A null body throws
 * NullPointerException.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.ui.me.data.model.LookUserBody
import com.zalmevex.zanzan.widget.AddFriendDialog

internal class AddFriendConfirmCallback(private val owner: PageLoadSubscriber,
                                        private val body: LookUserBody?,
                                        private val position: Int) : AddFriendDialog.AddFriendCallback {
    override fun onAction() {
        val activityRef = owner.activity
        val data = body ?: throw NullPointerException()
        activityRef.addFriend(data.user.id, position, true)
    }
}

package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.widget.AddFriendDialog

/**
 * Confirm callback of the praise dialog; praises the user being viewed.
 */
internal class PraiseConfirmListener(private val owner: UserCenterClickHandler) : AddFriendDialog.AddFriendCallback {
    override fun onAction() {
        val activity = owner.owner.activity
        activity.praiseUser(activity.userBaseData.id)
    }
}

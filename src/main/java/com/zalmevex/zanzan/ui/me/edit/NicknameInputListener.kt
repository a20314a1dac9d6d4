package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.widget.EditNameDialog

internal class NicknameInputListener(
    val parent: NicknameDialogHandler
) : EditNameDialog.EditNameListener {
    /**
     * Passes the confirmed name to submitNickname on the owning activity.
     */
    override fun onConfirm(name: String) {
        parent.parent.activity.submitNickname(name)
    }
}

package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.widget.BlackUserTipDialog

internal
class SecondOptionCallback(
    private val owner: OptionDialogProvider
) : BlackUserTipDialog.BlackUserCallback {
    /**
     * Confirming this dialog loads the friend record page with argument 2.
     */
    override fun onAction()
        = owner.activity.loadFriendRecordPage(2)
}

package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.widget.DeleteUserDialog

internal
class FirstOptionCallback(
    @JvmField val owner: PickerDialogProvider
) : DeleteUserDialog.DeleteUserListener {
    /**
     * Confirming loads the friend record page with argument 1.
     */
    override fun onConfirm()
        = owner.activity.loadFriendRecordPage(1)
}

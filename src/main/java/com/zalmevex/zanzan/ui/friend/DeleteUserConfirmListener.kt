package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.widget.DeleteUserDialog

/**
 * Confirming the delete dialog reloads the friend list starting again from page 1.
 */
class DismissListener(private val owner: LoadingDialogFactory) : DeleteUserDialog.DeleteUserListener{
    override fun onConfirm() {
        owner.fragment.loadUsers(1)
    }
}

package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.widget.DeleteUserDialog

/**
 * Confirming the delete dialog deletes the selected friend (meet type 1).
 */
class DeleteUserConfirmListener(private val owner: DeleteUserDialogFactory) : DeleteUserDialog.DeleteUserListener{
    /**
     * Each confirmation calls deleteMeet again; repeated taps are not filtered here.
     */
    override fun onConfirm() {
        owner.fragment.deleteMeet(1)
    }
}

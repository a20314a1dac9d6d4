/*
 * Reaches the activity through the DeleteUserDialogProvider that created this listener.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.widget.DeleteUserDialog

internal
class DeleteUserConfirmListener(
    @JvmField val owner: DeleteUserDialogProvider
) : DeleteUserDialog.DeleteUserListener {
    /**
     * Confirming deletes the friend (meet type 1).
     */
    override fun onConfirm()
        = owner.activity.deleteMeet(1)
}

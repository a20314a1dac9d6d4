/*
 * Builds a DeleteUserDialog styled with loadDialog on each call and wires a
 * DeleteUserConfirmListener that reaches the activity through this provider's public field.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.DeleteUserDialog

internal
class DeleteUserDialogProvider(
    @JvmField val activity: UserCenterActivity
) : Function0<DeleteUserDialog> {
    override operator fun invoke(): DeleteUserDialog {
        val dialog = DeleteUserDialog(activity,
            R.style.loadDialog)
        dialog.setListener(DeleteUserConfirmListener(this))
        return dialog
    }
}

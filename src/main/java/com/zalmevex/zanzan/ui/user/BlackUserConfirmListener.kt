package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.widget.BlackUserTipDialog

internal
/**
 * Type 2 here and type 1 in DeleteUserConfirmListener select the two deleteMeet actions.
 */
class BlackUserConfirmListener(
    private val owner: BlackUserDialogProvider
) : BlackUserTipDialog.BlackUserCallback {
    /**
     * Confirming this dialog blocks the user (meet type 2).
     */
    override fun onAction()
        = owner.activity.deleteMeet(2)
}

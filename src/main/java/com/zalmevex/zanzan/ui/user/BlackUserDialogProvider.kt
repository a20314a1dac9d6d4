/*
 * Builds a BlackUserTipDialog styled with loadDialog and attaches a BlackUserConfirmListener that
 * is given this provider, which exposes the activity to it.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.BlackUserTipDialog

internal
class BlackUserDialogProvider(
    @JvmField val activity: UserCenterActivity
) : Function0<BlackUserTipDialog> {
    override operator fun invoke(): BlackUserTipDialog {
        val dialog = BlackUserTipDialog(activity,
            R.style.loadDialog)
        dialog.setListener(BlackUserConfirmListener(this))
        return dialog
    }
}

/*
 * Builds a new BlackUserTipDialog, styled with loadDialog, on each call; the dialog's action
 * callback calls deleteMeet(2) on the owning fragment.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.BlackUserTipDialog

class BlackUserDialogFactory(private val fragment: FriendListFragment) : () -> BlackUserTipDialog {

    override fun invoke(): BlackUserTipDialog {
        // Needs the fragment to be attached, because a null context throws here.
        val dialog = BlackUserTipDialog(this.fragment.context!!, R.style.loadDialog)
        dialog.setListener(object : BlackUserTipDialog.BlackUserCallback {
            override fun onAction() {
                // The dialog's action blocks the selected user (meet type 2).
                this@BlackUserDialogFactory.fragment.deleteMeet(2)
            }
        })
        return dialog
    }
}

/*
 * Creates the dialog shown when adding a friend fails, styled with loadDialog and tied to
 * UserCenterActivity.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.FriendAddFailDialog

internal
class FriendAddFailDialogFactory(
    private val activity: UserCenterActivity
) : Function0<FriendAddFailDialog> {
    /**
     * Each call builds a new FriendAddFailDialog.
     */
    override operator fun invoke() = FriendAddFailDialog(activity,
        R.style.loadDialog)
}

/*
 * Creates a new AddFriendDialog for UserCenterActivity on each call, styled with
 * R.style.loadDialog.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.AddFriendDialog

internal
class AddFriendDialogProvider(
    private val activity: UserCenterActivity
) : Function0<AddFriendDialog> {
    override operator fun invoke() = AddFriendDialog(activity,
        R.style.loadDialog)
}

/*
 * Builds a loadDialog-styled DeleteUserDialog whose confirm calls the fragment's deleteMeet(1).
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.DeleteUserDialog

class DeleteUserDialogFactory(val fragment: FriendListFragment) : () -> DeleteUserDialog{
    /**
     * context!! throws when the fragment is detached.
     */
    override fun invoke(): DeleteUserDialog = DeleteUserDialog(fragment.context!!, R.style.loadDialog).apply{
        setListener(DeleteUserConfirmListener(this@DeleteUserDialogFactory))
    }
}

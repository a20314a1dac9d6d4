package com.zalmevex.zanzan.ui.user

/**
 * Opens the block-user confirmation and closes the delete menu popup, which must be non-null.
 */
internal class UserCenterCancelHandler(private val owner: UserCenterCancelBlock) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        owner.activity.blackUserTipDialog.show()
        owner.activity.deleteMenuPopup!!.dismiss()
    }
}

/*
 * Opens the block tip dialog, then dismisses the delete menu popup, which must exist.
 */
package com.zalmevex.zanzan.ui.user

internal class UserCenterBlackHandler(private val owner: UserCenterBlackBlock) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        owner.activity.blackUserTipDialog.show()
        owner.activity.deleteMenuPopup!!.dismiss()
    }
}

/*
 * Opens the delete tip dialog, then dismisses the delete menu popup, which must be non-null.
 */
package com.zalmevex.zanzan.ui.user

internal class UserCenterDeleteHandler(private val owner: UserCenterDeleteBlock) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        owner.activity.deleteUserTipDialog.show()
        owner. activity.deleteMenuPopup!!.dismiss()
    }
}

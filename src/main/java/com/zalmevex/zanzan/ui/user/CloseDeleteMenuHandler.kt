/*
 * Dismisses the user-center delete menu popup, and throws if that popup is null.
 */
package com.zalmevex.zanzan.ui.user

internal class CloseDeleteMenuHandler(private val owner: UserCenterCloseMenuBlock) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        owner.activity.deleteMenuPopup!!.dismiss()
    }
}

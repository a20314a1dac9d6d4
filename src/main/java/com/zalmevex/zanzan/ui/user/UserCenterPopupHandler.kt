/*
 * Shows the delete menu, then dismisses the more menu, which must be non-null.
 */
package com.zalmevex.zanzan.ui.user

internal class UserCenterPopupHandler(private val owner: UserCenterDeleteMenuBlock) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        owner.activity.showDeleteMenu()
        owner.activity.moreMenuPopup!!.dismiss()
    }
}

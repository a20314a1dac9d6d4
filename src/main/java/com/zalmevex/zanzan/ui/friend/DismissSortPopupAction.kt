/*
 * When invoked with Unit, this function object dismisses the owner fragment's popupWindow, and
 * throws NullPointerException if that popup is null.
 */
package com.zalmevex.zanzan.ui.friend

import android.widget.PopupWindow

internal class DismissSortPopupAction(private val owner: SortPopupAction) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val popupWindow: PopupWindow = owner.fragment.popupWindow ?: throw NullPointerException()
        popupWindow.dismiss()
    }
}

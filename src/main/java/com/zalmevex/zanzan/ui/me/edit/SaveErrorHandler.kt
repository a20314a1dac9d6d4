package com.zalmevex.zanzan.ui.me.edit

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

/**
 * Assigned as onError for the image upload; its state lives in outer.activity, so it only works
 * while that activity's fields are set.
 */
class SaveErrorHandler(val outer: ProfileUpdateBlock) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit = handleError(p1)
    fun handleError(it: Throwable) {
        // Puts previousPic back into picArray at itemIndex so the slot keeps its value when the
        // upload fails.
        outer.activity.picArray[outer.activity.itemIndex] = outer.activity.previousPic
        Toast.makeText(outer.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).apply { show() }
    }
}

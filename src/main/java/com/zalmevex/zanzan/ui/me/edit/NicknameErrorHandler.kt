/*
 * When a nickname request fails, shows a short toast with the message ErrorHandler derives from
 * the throwable, and changes no state.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

class NicknameErrorHandler(private val outer: NicknameUpdateBlock) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit = onError(p1)
    fun onError(it: Throwable) {
        Toast.makeText(outer.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).apply { show() }
    }
}

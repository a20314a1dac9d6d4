/*
 * Shows a failed black-list removal as a short toast, with text taken from getErrorMessage.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import com.zalmevex.zanzan.util.getErrorMessage

internal class BlackListRemoveError(private val parent: BlackListRemover) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Toast.makeText(parent.activity, getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }
}

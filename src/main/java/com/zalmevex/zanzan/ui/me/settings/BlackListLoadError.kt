/*
 * Shows any error from loading the black list as a short toast, with text from getErrorMessage.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import com.zalmevex.zanzan.util.getErrorMessage

internal class BlackListLoadError(private val parent: BlackListLoader) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Toast.makeText(parent.activity, getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }
}

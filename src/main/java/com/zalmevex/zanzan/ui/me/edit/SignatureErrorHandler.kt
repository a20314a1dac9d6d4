/*
 * Shows a signature update error as a short toast, using ErrorHandler to turn the Throwable into a
 * message.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class SignatureErrorHandler(
    val parent: SignatureUpdateBlock
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        showError(p1)
    }

    fun showError(it: Throwable) {
        Toast.makeText(parent.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT)
            .show()
    }
}

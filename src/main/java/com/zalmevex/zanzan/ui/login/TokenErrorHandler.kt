/*
 * Shows the message that ErrorHandler derives from a failed token request as a short toast.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class TokenErrorHandler(private val parent: UploadTokenSubscriber) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        handleError(p1)
    }
    
    private fun handleError(it: Throwable) {
        Toast.makeText(parent.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }
}

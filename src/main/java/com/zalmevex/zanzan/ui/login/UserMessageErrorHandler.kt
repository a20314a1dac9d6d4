/*
 * Shows a short toast with ErrorHandler's message for a failed user message request, using the
 * activity held by UserMessageResponseSubscriber.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class UserMessageErrorHandler(private val parent: UserMessageResponseSubscriber) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        showError(it)
    }

    private fun showError(it: Throwable) {
        Toast.makeText(parent.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }

}

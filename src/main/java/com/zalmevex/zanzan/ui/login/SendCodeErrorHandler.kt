/*
 * Shows a short toast with the text ErrorHandler derives from a failed send-code request, on the
 * sign-in activity held by the subscriber.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class SendCodeErrorHandler(private val parent: SendCodeSubscriber) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        showError(it)
    }

    private fun showError(it: Throwable) {
        Toast.makeText(parent.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }

}

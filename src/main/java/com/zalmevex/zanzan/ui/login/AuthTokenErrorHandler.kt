/*
 * Error callback for the auth-token request. It toasts the message ErrorHandler derives from the
 * throwable, using the parent's activity as context.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

class AuthTokenErrorHandler(private val parent: AuthCostRequestObserver) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Toast.makeText(parent.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }
}

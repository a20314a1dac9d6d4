/*
 * Error callback for the payment request. It toasts the message ErrorHandler derives from the
 * throwable, on the parent's activity.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

class PayErrorHandler(private val parent: PayRequestObserver) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Toast.makeText(parent.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }
}

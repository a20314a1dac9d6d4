/*
 * Error callback for the avatar upload. It toasts the message ErrorHandler derives from the
 * throwable, using the parent's activity as context.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

class AvatarErrorToastHandler(private val parent: AvatarUpdateObserver) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Toast.makeText(parent.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }
}

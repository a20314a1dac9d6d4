/*
 * Shows a toast with the message derived from a failed remove request, on the request handler's
 * activity.
 */
package com.zalmevex.zanzan.ui.friend

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

class RemoveItemErrorHandler(
    private val parent: LookListRequestHandler
) {
    fun onRemoveError(err: Throwable) {
        Toast.makeText(parent.activity, ErrorHandler.getErrorMessage(err), Toast.LENGTH_SHORT)
            .show()
    }
}

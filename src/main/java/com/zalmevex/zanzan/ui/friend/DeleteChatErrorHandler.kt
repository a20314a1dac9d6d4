/*
 * Shows the message derived from a failed chat-deletion request as a short toast on the fragment's
 * activity.
 */
package com.zalmevex.zanzan.ui.friend

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

class DeleteChatErrorHandler(
    private val parent: FriendListRequestHandler
) {
    fun onDeleteError(err: Throwable) {
        Toast.makeText(
            parent.fragment.activity,
            ErrorHandler.getErrorMessage(err),
            Toast.LENGTH_SHORT
        ).show()
    }
}

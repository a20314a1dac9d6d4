/*
 * Shows a failed delete-chat request as a short toast, using the message ErrorHandler builds from
 * the throwable.
 */
package com.zalmevex.zanzan.ui.user

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class DeleteChatErrorToast(private val parent:DeleteChatRequestBinder){
    fun onError(error: Throwable){
        Toast.makeText(parent.activity,ErrorHandler.getErrorMessage(error), Toast.LENGTH_SHORT).show()
    }
}

/*
 * Shows a failed report request as a short toast, with the message taken from ErrorHandler.
 */
package com.zalmevex.zanzan.ui.user

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class ReportErrorToast(private val parent:ReportRequestBinder){
    fun onError(error: Throwable){
        Toast.makeText(parent.activity,ErrorHandler.getErrorMessage(error),Toast.LENGTH_SHORT).show()
    }
}

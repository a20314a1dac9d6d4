/*
 * When the bind-record request fails, switches the activity to its error view and toasts the
 * message ErrorHandler derives from the throwable.
 */
package com.zalmevex.zanzan.ui.user

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class BindRecordRequestErrorHandler(private val outer: BindRecordRequestBlock) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        outer.activity.displayErrorView()
        Toast.makeText(outer.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }
}

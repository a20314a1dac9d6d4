/*
 * Error callback for the birthday update call that turns the throwable into a readable message
 * through ErrorHandler and shows it as a short toast.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class BirthdayUpdateErrorHandler(private val owner: BirthdayUpdateRequest) : Function1<Throwable, Unit> {
    fun showError(it: Throwable) {
        Toast.makeText(owner.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }

    override operator fun invoke(it: Throwable): Unit = showError(it)
}

package com.zalmevex.zanzan.ui.me.edit

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

/**
 * On a failed call, the deleted slot is restored from deletedPic before the error is shown.
 */
internal class DeleteImageErrorHandler(private val owner: DeleteImageRequest) : Function1<Throwable, Unit> {
    fun showError(it: Throwable) {
        owner.activity.picArray[owner.activity.picIndex] = owner.activity.deletedPic
        Toast.makeText(owner.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }

    override operator fun invoke(it: Throwable): Unit = showError(it)
}

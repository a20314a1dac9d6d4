/*
 * Shows a short toast with the message that getErrorMessage extracts from a failed suggestion
 * submit.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import com.zalmevex.zanzan.util.getErrorMessage

internal class SubmitErrorHandler(private val owner: SubmitSuggestBlock) : (Throwable) -> Unit {
    fun onError(it: Throwable) {
        Toast.makeText(owner.activity, it.getErrorMessage(), Toast.LENGTH_SHORT).show()
    }

    override fun invoke(it: Throwable) = onError(it)
}

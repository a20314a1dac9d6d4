package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import com.zalmevex.zanzan.util.getErrorMessage

/**
 * Send-code failures only toast the error message; the countdown is left untouched.
 */
internal class SendCodeErrorHandler(private val owner: SendCodeBlock) : (Throwable) -> Unit {
    fun onError(it: Throwable) {
        Toast.makeText(
            owner.activity,
            it.getErrorMessage(),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun invoke(it: Throwable) = onError(it)
}

/*
 * Turns a failed bind request into a short toast on the builder's activity, using ErrorHandler to
 * map the Throwable to a message.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class BindAliPayErrorHandler(val owner: BindAliPayRequestBuilder) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        handleError(it)
    }
}

private fun BindAliPayErrorHandler.handleError(it: Throwable) {
    Toast.makeText(owner.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
}

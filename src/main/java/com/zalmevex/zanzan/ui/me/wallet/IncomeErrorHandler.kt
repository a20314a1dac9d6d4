/*
 * Reports a failed income request by showing the message ErrorHandler derives from the throwable
 * as a short toast on the builder's activity.
 */
package com.zalmevex.zanzan.ui.me.wallet

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

class IncomeErrorHandler(private val builder: IncomeRequestBuilder) {
    fun showError(throwable: Throwable) {
        Toast.makeText(builder.activity, ErrorHandler.getErrorMessage(throwable), Toast.LENGTH_SHORT).show()
    }
}

/*
 * Reports a failed ranking request by showing the message ErrorHandler derives from the throwable
 * as a short toast on the builder's activity.
 */
package com.zalmevex.zanzan.ui.me.wallet

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

class RankingErrorHandler(private val builder: RankingRequestBuilder) {
    fun showRankingError(throwable: Throwable) {
        Toast.makeText(builder.activity, ErrorHandler.getErrorMessage(throwable), Toast.LENGTH_SHORT).show()
    }
}

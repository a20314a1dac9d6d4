/*
 * Error callback for the payment request: it resets the activity's pay start time to -1, then
 * toasts the message ErrorHandler derives from the throwable.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class AuthCostErrorHandler(val requestBlock: AuthCostRequestBlock) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // 重置支付时间
        requestBlock.activity.setPayStartTime(-1)
        Toast.makeText(requestBlock.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }

}

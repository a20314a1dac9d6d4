package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class AuthCostErrorHandler(val activity: AuthCostRequestBlock) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // 重置支付时间
        activity.activity.setPayStartTime(-1)
        val toast = Toast.makeText(activity.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT)
        toast.show()
    }

}

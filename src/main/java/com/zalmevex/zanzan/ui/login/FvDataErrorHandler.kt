/*
 * Error callback for the verification-data request. It ignores the throwable and always shows the
 * same fixed failure toast.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast

class FvDataErrorHandler(private val parent: FvDataRequestObserver) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Toast.makeText(parent.activity, "获取认证资料失败", Toast.LENGTH_SHORT).show()
    }
}

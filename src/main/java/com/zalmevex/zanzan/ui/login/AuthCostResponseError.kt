/*
 * Error handler for the FvData request: it shows a fixed failure toast on the block's activity and
 * does not use the throwable's details.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast

internal class AuthCostResponseError(val requestBlock: AuthCostFvRequestBlock) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        onError(it)
    }

    fun onError(error: Throwable) {

        Toast.makeText(requestBlock.activity, "获取认证资料失败", Toast.LENGTH_SHORT).show()

    }
}

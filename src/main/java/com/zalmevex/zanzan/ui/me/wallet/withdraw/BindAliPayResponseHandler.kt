/*
 * Handles the bind request's response: any status other than 1 shows the server's message, while
 * status 1 posts the bound account on RxBus and closes the screen.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.RxBus

internal class BindAliPayResponseHandler(val owner: BindAliPayRequestBuilder) : (BaseResponse<String>) -> Unit {
    override fun invoke(response: BaseResponse<String>) {
        handleBindResponse(response)
    }
}

private fun BindAliPayResponseHandler.handleBindResponse(response: BaseResponse<String>) {
    // Only status 1 counts as success; a status such as 0 or 2 leaves the screen open and shows
    // the server's message instead.
    if (response.status != 1) {
        Toast.makeText(owner.activity, response.message, Toast.LENGTH_SHORT).show()
    } else {
        // Let other screens know which account is now bound
        RxBus.post(BindAliPayEvent(owner.alipayAccount))
        owner.activity.finish()
    }
}

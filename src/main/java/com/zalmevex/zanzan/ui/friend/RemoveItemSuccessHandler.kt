/*
 * Handles a remove request's reply: a status other than 1 shows the server message, and status 1
 * removes the row at the handler's page value and refreshes the title.
 */
package com.zalmevex.zanzan.ui.friend

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse

class RemoveItemSuccessHandler(
    private val parent: LookListRequestHandler
) {
    fun onRemoveResponse(resp: BaseResponse<String>) {
        if (resp.status != 1) {
            Toast.makeText(parent.activity, resp.message, Toast.LENGTH_SHORT).show()
        } else {
            parent.activity.adapter!!.removeItem(parent.page)
            parent.activity.updateTitle()
        }
    }
}

/*
 * Status 1 removes the row at the remover's position from the adapter; any other status shows the
 * response message in a toast.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse

internal class BlackListRemoveSuccess(private val parent: BlackListRemover) : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) = if (it.status != 1) {
        Toast.makeText(parent.activity, it.message, Toast.LENGTH_SHORT).show()
    } else {
        // If the adapter is null, this throws NullPointerException and no row is removed.
        val adapter = parent.activity.adapter ?: throw NullPointerException()
        adapter.removeItem(parent.position)
    }
}

/*
 * Forwards a click on a list row to the adapter's onClick, passing the row's body, its position
 * and the fixed code 2.
 */
package com.zalmevex.zanzan.ui.friend

import android.view.View
import com.zalmevex.zanzan.ui.me.data.model.LookUserBody

class FriendClickListener(private val holder: FriendListAdapter.ViewHolder, private val body: LookUserBody, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 条目点击事件
        holder.adapter.onClick(body, position, 2)
    }
}

/*
 * Marks the clicked position as selected in the outer adapter and redraws all rows through
 * notifyDataSetChanged. It then hands the item and its position to the callback.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import android.view.View
import com.zalmevex.zanzan.ui.me.data.model.RechargeList

class RechargeItemClickListener(private val holder: RechargeListAdapter.ViewHolder, private val position: Int, private val callback: (RechargeList, Int) -> Unit, private val list: RechargeList) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.outer.selectedPosition = position
        holder.outer.notifyDataSetChanged()
        // 回调
        callback(list, position)
    }
}

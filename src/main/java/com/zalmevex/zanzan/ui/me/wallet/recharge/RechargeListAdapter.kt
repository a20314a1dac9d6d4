/*
 * Binds recharge options to radio buttons in a RecyclerView and keeps a single selection through
 * one adapter-wide selectedPosition. Each bind checks a button only if its position equals
 * selectedPosition, so recycled rows never keep a stale check. Each bind also installs a
 * RechargeItemClickListener that carries the holder, position, item and callback.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.me.data.model.RechargeList
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_recharge_list_view.*

class RechargeListAdapter(val data: MutableList<RechargeList>, private val onClick: (RechargeList, Int) -> Unit) : RecyclerView.Adapter<RechargeListAdapter.ViewHolder>() {

    override fun getItemCount() = data.size

    // -1 means nothing is selected; RechargeActivity reads this value to decide whether a recharge
    // can start.
    var selectedPosition = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recharge_list_view, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position, onClick)
    }


    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Gives code that holds only the ViewHolder a reference to the adapter and its
         * selectedPosition.
         */
        val outer: RechargeListAdapter get() = this@RechargeListAdapter
        fun bind(rechargeList: RechargeList, intPosition: Int, onClick: (RechargeList, Int) -> Unit) {
            // The item layout's textView must be a RadioButton, or this cast throws
            // ClassCastException.
            val rbItem = textView as RadioButton
            rbItem.text = rechargeList.goods_number
//选中状态改变
            rbItem.isChecked = selectedPosition == intPosition
//单选按钮
            rbItem.setOnClickListener(RechargeItemClickListener(this@ViewHolder, intPosition, onClick, rechargeList))
        }
    }
}

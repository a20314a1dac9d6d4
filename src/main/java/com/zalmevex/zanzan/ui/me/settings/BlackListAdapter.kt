/*
 * Lists blacklist entries, each row showing an avatar loaded by ImageLoader, a nickname and a
 * remove control. The adapter has no click logic of its own: each row passes its entry and
 * position to the onClick given to the constructor. removeItem drops an entry from the shared list
 * and refreshes the rows.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.me.data.model.BlackList
import com.zalmevex.zanzan.util.ImageLoader
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_blacklist_list.*

class BlackListAdapter(private val items: ArrayList<BlackList>?, private val onClick:( BlackList, Int) -> Unit) : RecyclerView.Adapter<BlackListAdapter.ViewHolder>() {

    // A null list counts as empty, so no rows are shown.
    override fun getItemCount() = items?.size?:0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_blacklist_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items!![position],position,onClick)
    }

    inner class ViewHolder (override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: BlackList,position:Int,onClick:(BlackList,Int)->Unit) {
            ImageLoader.loadWithCallback(item.headimg,imgView)
            nameView.text = item.nickname
            // The position is captured at bind time, so the listener's position is right only
            // until the rows are bound again.
            removeBlackListView.setOnClickListener(BlackListClickListener(onClick, item, position))
        }
    }

    /**
     * 移除元素
     */
    fun removeItem(position:Int)
    {
       this.notifyItemRemoved(position)
        items?.removeAt(position)
        // Binding every row again gives the click listeners of the rows after the removed one
        // their new positions.
        notifyDataSetChanged()
    }
}

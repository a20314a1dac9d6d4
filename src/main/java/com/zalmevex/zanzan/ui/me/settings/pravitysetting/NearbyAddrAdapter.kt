package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.zalmevex.zanzan.R

/**
 * 附近地点列表，点击一项即选中该地点
 */
class NearbyAddrAdapter(private var data: ArrayList<PoiItem>, private val onClick: (PoiItem) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_addr_view, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.cityView).text = item.title
        // The click captures the item rather than the position, so it stays correct after
        // setItems.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    /**
     * Keeps the caller's list instead of a copy, so the adapter then reads that list directly.
     */
    fun setItems(items: ArrayList<PoiItem>) {
        data = items
        notifyDataSetChanged()
    }
}

package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.services.help.Tip
import com.zalmevex.zanzan.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_search_addr_view.*

class SearchAddrAdapter(
        private var data: List<Tip>,
        private val onClick: (Tip, Int) -> Unit) : RecyclerView.Adapter<SearchAddrAdapter.ViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_addr_view, parent, false))
    }

    // Replaces the list and redraws every row. There is no diffing.
    fun setData(data: List<Tip>) {
        this.data = data
        notifyDataSetChanged()
    }


    inner class ViewHolder(override val containerView: View?) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * The position passed to onClick is the one captured at bind time.
         */
        fun bind(item: Tip, position: Int, onClick: (Tip, Int) -> Unit) {
            cityView.text = item.name
            itemView.setOnClickListener {
                onClick(item, position)
            }
        }
    }
}

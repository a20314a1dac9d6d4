/*
 * Shows a fixed array of template strings in a RecyclerView, with one inflated row per string, and
 * reports a tap on a row to the caller as that row's index. The ViewHolder finds textView and
 * templetItemView through the synthetic lookup on its containerView.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.zanzan.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_share_text_templet_list.*

class ShareTempletAdapter(private val data: Array<String>, val onClickItem: (index: Int) -> Unit) : RecyclerView.Adapter<ShareTempletAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_share_text_templet_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(override val containerView: View?) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        val adapter: ShareTempletAdapter get() = this@ShareTempletAdapter
        fun bind(item: String, position: Int) {
            textView.text = item
            // The listener captures the position passed to bind, so a recycled holder gets a new
            // listener with its new index each time it is rebound.
            templetItemView.setOnClickListener {
                onClickItem(position)
            }
        }
    }
}

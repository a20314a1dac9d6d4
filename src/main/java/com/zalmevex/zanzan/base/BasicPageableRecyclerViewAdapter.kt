package com.zalmevex.zanzan.base

import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * A list loaded a page at a time: addItems appends a page (null when loading failed); when the
 * last row shows and the last page was full, onLoadMore asks for the next page. A footer row tells
 * whether more is loading, all is shown, or loading failed.
 */
abstract class BasicPageableRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<T>()
    private var page = 0
    private var hasMore = true
    private var failed = false
    /**
     * Set while a page request is out, so rebinding the footer does not ask for the same page
     * twice.
     */
    private var loading = false

    abstract fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindBasicItemView(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun onLoadMore(currentPage: Int)

    abstract fun getLoadCount(): Int

    fun getItem(position: Int): T = items[position]

    fun addItems(list: List<T>?) {
        loading = false
        if (list == null) {
            // A failed page keeps page and hasMore as they were. The footer shows the failure and
            // requests nothing until addItems or clear runs again.
            failed = true
        } else {
            failed = false
            page++
            items.addAll(list)
            // A short page ends paging. With getLoadCount 20, a page of 20 keeps hasMore and a
            // page of 13 clears it.
            hasMore = list.size >= getLoadCount()
        }
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        page = 0
        hasMore = true
        failed = false
        loading = false
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // The rows after it are bound again, so their listeners hold their new positions.
        notifyItemRangeChanged(position, itemCount - position)
    }

    /**
     * With no page and no failure there is no footer to bind, so the first page must be requested
     * from outside.
     */
    override fun getItemCount(): Int = items.size + if (page > 0 || failed) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == FOOTER) {
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}
        } else {
            onCreateBasicItemViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < items.size) {
            onBindBasicItemView(holder, position)
            return
        }
        val footer = holder.itemView as TextView
        footer.text = when {
            failed -> "加载失败"
            hasMore -> "加载中..."
            else -> "没有更多了"
        }
        if (hasMore && !failed && !loading) {
            loading = true
            onLoadMore(page + 1)
        }
    }

    companion object {
        private const val FOOTER = -1
    }
}

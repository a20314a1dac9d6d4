/*
 * Binds LeaderboardItem entries to rows inflated from item_leaderboard_list, on top of a pageable
 * base adapter that provides getItem and calls onLoadMore. The page size of 20 is reported through
 * getLoadCount. Load-more requests go unchanged to the function passed in the constructor.
 */
package com.zalmevex.zanzan.ui.leaderboard

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicPageableRecyclerViewAdapter
import com.zalmevex.zanzan.ui.leaderboard.model.LeaderboardItem
import kotlinx.android.extensions.LayoutContainer

class LeaderboardAdapter(
        private val context: Context,
        private val onLoadMore: (Int) -> Unit
): BasicPageableRecyclerViewAdapter<LeaderboardItem>() {
    companion object {
        const val LOAD_COUNT = 20
    }

    override fun getLoadCount(): Int = LOAD_COUNT

    /**
     * Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
     */
    override fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_leaderboard_list, parent, false))

    override fun onBindBasicItemView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(context, getItem(position))
    }

    /**
     * The start value from the base class goes straight to the constructor callback.
     */
    override fun onLoadMore(start: Int) {
        onLoadMore.invoke(start)
    }

    inner class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(context: Context, item: LeaderboardItem) {

        }
    }
}

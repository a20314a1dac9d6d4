/*
 * Pages through drawable resource IDs, one image per item, and tracks page changes itself. The
 * scroll listener added in onAttachedToRecyclerView keeps its own page counter. Each finished drag
 * moves the counter one step forward or back and clamps it to the valid range. The listener then
 * smooth-scrolls to that page and passes the index to onItemChanged, which SplashActivity uses to
 * update its indicator.
 */
package com.zalmevex.zanzan.ui.launcher

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.zanzan.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_splash.view.*

class SplashAdapter(private val data: Array<Int>, private val onItemChanged: (Int) -> Unit) : RecyclerView.Adapter<SplashAdapter.SplashViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // position is the listener's own count, starting at 0, and is never read from the
            // layout manager. lastOffset is the scroll offset recorded at the previous page
            // change.
            private var dragging = false
            private var lastOffset = 0
            private var position = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the end of a user drag counts. Programmatic scrolls such as
                // smoothScrollToPosition never enter DRAGGING, so they never change the page.
                if (dragging) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        dragging = false
                        val offset = recyclerView.computeHorizontalScrollOffset()
                        // A larger offset steps forward. An equal or smaller one steps back, so a
                        // drag that moves nothing still goes back one page.
                        if (offset > lastOffset) {
                            position++
                        } else {
                            position--
                        }
                        // Example with four images: at page 3 a forward drag gives 4, clamped to
                        // 3. At page 0 a back drag gives −1, clamped to 0.
                        if (position < 0) {
                            position = 0
                        }
                        if (position > data.size - 1) {
                            position = data.size - 1
                        }
                        recyclerView.smoothScrollToPosition(position)
                        onItemChanged.invoke(position)
                        lastOffset = offset
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragging = true
                }
            }
        })
    }

    override fun onBindViewHolder(holder: SplashAdapter.SplashViewHolder, position: Int) {
        holder.bindImage(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplashAdapter.SplashViewHolder {
        return SplashViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_splash, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            2
        }
    }

    inner class SplashViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View?
            get() = itemView

        /**
         * data is a drawable resource ID, resolved through the item view's own context.
         */
        fun bindImage(data: Int) {
            itemView.imageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, data))
        }
    }
}

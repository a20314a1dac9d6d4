/*
 * Shows a horizontal strip of banner images and reports which one is current as the user scrolls.
 * On attach, the adapter installs a scroll listener that estimates the current index from the
 * scroll offset. The listener calls onItemChanged whenever that index changes while scrolling, and
 * snaps to it when scrolling stops. Each bound holder loads its image and sets a click listener
 * that carries its position.
 */
package com.zalmevex.zanzan.ui.user

import org.jetbrains.anko.dip
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.resource.ViewIds
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.ImageLoader
import kotlinx.android.extensions.LayoutContainer

/**
 * 图片轮播
 */

class UserBannerAdapter(
        val banners: Array<String>?,
        private val onItemChanged: (position: Int) -> Unit) : RecyclerView.Adapter<UserBannerAdapter.UserBannerViewHolder>() {

    /**
     * A null banner array counts as empty, so no holder is ever bound for it.
     */
    override fun getItemCount(): Int {
        return banners?.size ?: 0
    }

    /**
     * Adds a new scroll listener on each attach, and each listener keeps its own lastPosition.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Lazy, so the cast runs only after a layout manager is set; a manager that is not a
            // LinearLayoutManager throws ClassCastException.
            private val layoutManager: LinearLayoutManager by lazy {
                recyclerView.layoutManager as LinearLayoutManager
            }
            private val context: Context by lazy {
                recyclerView.context
            }
            // Item width in pixels: 110dp converted for the screen density.
            private val itemViewWidth: Int by lazy {
                context.dip(110)
            }

            private var lastPosition = 0

            // Subtracts the first visible item's offset (24dp plus 12dp for each item after the
            // first) from the total scroll, divides by the item width and rounds. For example, at
            // density 1 with scroll 250 and first visible 2: 250-36=214, and 214/110≈1.95 rounds
            // to 2.
            private val currentPosition: Int
                get() {
                    val curPosition = recyclerView.computeHorizontalScrollOffset()
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val firstItemHorizontalOffset = context.dip(24) + (firstPosition - 1) * context.dip(12)
                    val firstItemVisibleWidth = curPosition - firstItemHorizontalOffset
                    return Math.round(firstItemVisibleWidth / itemViewWidth.toFloat())
                }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, this snaps to the estimated item and reports it even if
                // unchanged. lastPosition is not updated here.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val currentPosition = currentPosition
                    recyclerView!!.smoothScrollToPosition(currentPosition)
                    onItemChanged(currentPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentPosition = currentPosition
                // Reports only changes while scrolling. lastPosition starts at 0, so item 0 is not
                // reported until the index moves away and back.
                if (currentPosition != lastPosition) {
                    lastPosition = currentPosition
                    onItemChanged(currentPosition)
                }
            }
        })
    }

    override fun onBindViewHolder(holder: UserBannerViewHolder, position: Int) {
        // banners is non-null here because getItemCount returns 0 for null.
        holder.bindImage(banners!![position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserBannerViewHolder {
        return UserBannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_banner, parent, false))
    }

    /**
     * Gives position 0 type 1 and all others type 2; onCreateViewHolder ignores the type, so every
     * item uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            else -> 2
        }
    }

    inner class UserBannerViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        val adapter: UserBannerAdapter get() = this@UserBannerAdapter

        /**
         * Loads the image URL into the image view and attaches a click listener that carries this
         * holder and its position.
         */
        fun bindImage(img: String, position: Int) = with(containerView) {
            ImageLoader.loadWithPlaceholderOptions(img, findViewById<ImageView>(ViewIds.imgView))
            findViewById<ImageView>(ViewIds.imgView).setOnClickListener(ImageClickListener(this@UserBannerViewHolder, position))
        }
    }

}

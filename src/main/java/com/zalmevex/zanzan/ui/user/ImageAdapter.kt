/*
 * Supplies image URLs to a list. Each row loads its URL with a placeholder through ImageLoader and
 * gets a click listener built from its holder, and a null array counts as empty.
 */
package com.zalmevex.zanzan.ui.user

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.ImageLoader
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_image_view.*

class ImageAdapter(val context: Context , private val images:Array<String>?): RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    override fun getItemCount(): Int {
        // Because a null array gives zero items, onBindViewHolder is never called for it.
        return images?.size?:0
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The !! depends on getItemCount returning 0 when images is null.
        holder.bind(images!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_image_view
        ,parent,false))
    }

    inner class ImageViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer{
        /**
         * Exposes the enclosing adapter so a listener that holds only the holder can still reach
         * it.
         */
        val adapter: ImageAdapter get() = this@ImageAdapter
        fun bind(img:String) {
            ImageLoader.loadWithPlaceholder(img,imgView)
            // Tapping an image goes through ImageCloseListener.
            imgView.setOnClickListener(ImageCloseListener(this))

        }
    }
}

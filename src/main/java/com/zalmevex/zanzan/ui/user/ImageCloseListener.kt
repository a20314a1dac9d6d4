package com.zalmevex.zanzan.ui.user

import android.app.Activity
import android.view.View

/**
 * Closes the viewer when an image is tapped; the adapter's context is cast to Activity, so it must be one.
 */
internal class ImageCloseListener(private val holder: ImageAdapter.ImageViewHolder) : View.OnClickListener {
    /**
     * The tapped view is ignored, so one listener acts the same for every image.
     */
    override fun onClick(view: View?) {
        val activity = holder.adapter.context as Activity
        activity.finish()
    }
}

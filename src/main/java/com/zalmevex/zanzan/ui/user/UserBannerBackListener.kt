package com.zalmevex.zanzan.ui.user

import android.app.Activity
import android.view.View

/**
 * Back button in the banner; the adapter's context is cast to Activity, so it must be one.
 */
internal class UserBannerBackListener(private val holder: ImageAdapter.UserBannerViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = holder.adapter.context as Activity
        activity.finish()
    }
}

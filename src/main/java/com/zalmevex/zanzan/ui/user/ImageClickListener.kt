/*
 * Opens ImageActivity on the tapped banner. The holder's view supplies the context, its adapter
 * supplies the banner array, and the position fixed at construction becomes the start index.
 */
package com.zalmevex.zanzan.ui.user

import android.view.View

internal class ImageClickListener(private val holder: UserBannerAdapter.UserBannerViewHolder ,
                         private val position:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        val context = holder.containerView.context
        ImageActivity.start(context,holder.adapter.banners,position)
    }
}

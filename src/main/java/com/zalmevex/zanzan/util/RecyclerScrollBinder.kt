package com.zalmevex.zanzan.util

import android.support.v7.widget.RecyclerView

/**
 * 用于RecyclerView绑定图片加载的滚动优化
 */
object RecyclerScrollBinder {

    fun bindScrollListener(recyclerView: RecyclerView, tag: Any) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Requests for this tag are paused during dragging or settling and resumed when
                // scrolling stops, so loading happens only while the list stands still.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resumeRequests(tag)
                } else {
                    ImageLoader.pauseRequests(tag)
                }
            }
        })
    }
}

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
                // Requests for this tag are cancelled when scrolling stops and paused during
                // dragging or settling, so loading happens only while the list is still moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止使用
                    ImageLoader.instance.cancelRequests(tag)
                } else {
                    ImageLoader.instance.pauseRequests(tag)
                }
            }
        })
    }
}

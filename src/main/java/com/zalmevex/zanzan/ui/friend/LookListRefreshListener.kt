/*
 * Acts as the swipe-to-refresh listener; each pull reloads the meet list through
 * activity.loadMeetList.
 */
package com.zalmevex.zanzan.ui.friend

import android.support.v4.widget.SwipeRefreshLayout

class LookListRefreshListener(private val activity: LookListActivity)
    : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadMeetList()
    }
}

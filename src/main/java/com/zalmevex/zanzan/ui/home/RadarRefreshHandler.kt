/*
 * On each timer tick, logs the tick and refetches nearby users at the radar view's latitude and
 * longitude. Those coordinates are read again on every tick.
 */
package com.zalmevex.zanzan.ui.home

import app.resource.ViewIds
import com.zalmevex.zanzan.widget.MainRadarView
import timber.log.Timber

/**
 * 雷达刷新处理器
 */
internal class RadarRefreshHandler(private val parent: RadarRefreshSubscriber) : (Long) -> Unit {
    override fun invoke(it: Long) {
        Timber.d("定时刷新====>" + it)
        parent.activity.fetchNearbyUsers(parent.activity.findViewById<MainRadarView>(ViewIds.mainRadarView).myLat, parent.activity.findViewById<MainRadarView>(ViewIds.mainRadarView).myLng)
    }

}

package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.zalmevex.zanzan.R

/**
 * Looks the MapView up each time it is invoked, so it must be called after the activity's layout
 * holding R.id.mapView is set.
 */
internal class AddrMapProvider(private val activity: AddrAddActivity) : () -> AMap {

	override fun invoke(): AMap = activity.findViewById<MapView>(R.id.mapView).map
}

package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng

internal class MapClickListener(private val activity: AddrAddActivity) : AMap.OnMapClickListener {

	/**
	 * The marker and reverse geocode request use the tapped point before the activity's latitude
	 * and longitude are updated to it.
	 */
	override fun onMapClick(latLng: LatLng) {
		activity.showMarker(latLng)
		activity.reverseGeocode(latLng)
		activity.latitude = latLng.latitude
		activity.longitude = latLng.longitude
	}
}

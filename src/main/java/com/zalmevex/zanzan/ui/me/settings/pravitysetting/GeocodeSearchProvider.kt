package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import com.amap.api.services.geocoder.GeocodeSearch

/**
 * Each call builds a new GeocodeSearch bound to the activity.
 */
internal class GeocodeSearchProvider(private val activity: AddrAddActivity) : () -> GeocodeSearch {

	override fun invoke(): GeocodeSearch = GeocodeSearch(activity)
}

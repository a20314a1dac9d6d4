/*
 * Applies a chosen map search tip to AddrAddActivity. It stores the tip's coordinates on the
 * activity, places a marker, centres the map there and starts reverse geocoding, while the
 * position argument is not used.
 */
package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.help.Tip

// 地点选择后执行的动作
internal class TipSelectAction(private val activity: AddrAddActivity) : Function2<Tip, Int, Unit> {

    override fun invoke(item: Tip, position: Int) {
        onTipClick(item, position)
    }

    fun onTipClick(item: Tip, position: Int) {
        activity.showTitle()
        activity.latitude = item.point.latitude
        activity.longitude = item.point.longitude
        activity.showMarker(LatLng(item.point.latitude, item.point.longitude))
        // The camera reads the activity fields assigned just above, so those assignments must come
        // first.
        activity.aMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(activity.latitude, activity.longitude)))
        activity.reverseGeocode(LatLng(item.point.latitude, item.point.longitude))
    }
}

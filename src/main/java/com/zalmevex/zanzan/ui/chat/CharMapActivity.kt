/*
 * Shows one location on an AMap map. start() puts the longitude, latitude and address into an
 * Intent. onCreate reads them back, sets the zoom, fills the address text and places a custom
 * marker there. The MapView has to get each activity lifecycle callback (create, resume, pause,
 * save state, destroy), and the overrides pass each one on after calling super.
 */
package com.zalmevex.zanzan.ui.chat

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.TextView
import app.resource.ViewIds
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity

class CharMapActivity : BasicContentActivity() {

    /**
     * Resolved on first access. Its first use is in zoomToDefault, which runs after
     * MapView.onCreate.
     */
    val aMap: AMap by lazy {
        findViewById<MapView>(ViewIds.mapView).map
    }
    override fun setupContentViewId(): Int {
      return R.layout.activity_char_request_map
    }
    private var markerOptions: MarkerOptions? = null
    /**
     * 标记设置
     */
    private fun showLocation(latLng: LatLng) {
        // Each call builds a new MarkerOptions, and clear() removes earlier markers, so only one
        // marker is ever shown.
        markerOptions = MarkerOptions()
        markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.map_location_marker)))
        markerOptions?.position(latLng)

        aMap.clear()
        aMap.addMarker(markerOptions)

        // newLatLng changes only the camera target, not the zoom level.
        aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    fun zoomToDefault() {
        // Zoom level 17. In onCreate it is called before showLocation.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(17f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("位置")

        // Clicks on backView close the screen.
        bindSubscribeUntilDestroy(backView.clicks()) {
            onNext { finish() }
        }

        // Missing extras default to 0.0, so without them the marker lands at latitude 0, longitude
        // 0.
        val longitude = intent.getDoubleExtra("longitude", 0.0)
        val latitude = intent.getDoubleExtra("latitude", 0.0)

        // LatLng takes latitude first, the reverse of the order the extras are read in.
        val latLng = LatLng(latitude, longitude)

        // The MapView must get onCreate with the saved state before aMap is used.
        findViewById<MapView>(ViewIds.mapView).onCreate(savedInstanceState)

        zoomToDefault()

        // If the "address" extra is missing, getStringExtra returns null and the TextView shows
        // nothing.
        findViewById<TextView>(ViewIds.addrView).text = intent.getStringExtra("address")

        showLocation(latLng)
    }


    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(ViewIds.mapView).onDestroy()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(ViewIds.mapView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(ViewIds.mapView).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(ViewIds.mapView).onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Longitude comes before latitude here. The extra keys must match the ones onCreate reads.
         */
        fun start(context: Context,
                  longitude: Double, latitude: Double,
                  address: String) {
            val intent = Intent(context, CharMapActivity::class.java)
            intent.putExtra("longitude", longitude)
            intent.putExtra("latitude", latitude)
            intent.putExtra("address", address)
            context.startActivity(intent)
        }
    }
}

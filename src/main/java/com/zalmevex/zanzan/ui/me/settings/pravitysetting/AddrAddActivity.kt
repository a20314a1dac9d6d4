/*
 * Lets the user choose a location on an AMap map by tapping it, picking a nearby POI or choosing
 * an input tip, then either returns that location to a caller or submits it for saving. Taps and
 * selections write the shared latitude, longitude, address and city fields. Results of the
 * asynchronous reverse-geocode, POI and input-tip searches come back through the listener methods
 * this class implements, and those methods update the labels and the fields. Tapping the address
 * row reads the fields: in pick mode it hands them to the statically stored callback, and
 * otherwise it saves them through the view model behind a blocking dialog.
 */
package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.zalmevex.zanzan.base.BasicActivity
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.DeviceUtils
import com.zalmevex.zanzan.util.KeyboardUtils
import com.zalmevex.zanzan.util.LocationHelper
import com.zalmevex.zanzan.util.ioToUi
import com.netease.nim.uikit.api.model.location.LocationProvider
import kotlinx.android.synthetic.main.activity_addr_add.*
import org.jetbrains.anko.find
import org.jetbrains.anko.toast

import java.util.ArrayList

class AddrAddActivity : BasicActivity(), GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {
    /**
     * Built on the first nearby search and reused by every later one.
     */
    var nearbyPopup: PopupWindow? = null
    private var nearbyAdapter: NearbyAddrAdapter? = null
    private var searchAdapter: SearchAddrAdapter? = null
    private var markerOptions: MarkerOptions? = null

    /**
     * The first access reads mapView.map, so it must happen after mapView.onCreate; in onCreate
     * that first access comes from initMap.
     */
    val aMap: AMap by lazy {
        mapView.map.apply {
            //这里可以设置标记样式等操作
            moveCamera(CameraUpdateFactory.zoomTo(17f))
            //设置点击时间
            setOnMapClickListener {
                showMarker(it)
                reverseGeocode(it)//逆编码

            }
        }
    }

    /**
     * Stays 0.0 unless LocationHelper already had an address, until the map is tapped or a search
     * tip or nearby item is chosen.
     */
    var latitude = 0.0
    var longitude = 0.0
    private var address = ""
    private var city = ""

    /**
     * aMap.clear removes every overlay before the new marker is added, so at most one marker is
     * shown at a time.
     */
    fun showMarker(latLng: LatLng) {
        markerOptions = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                        this.resources,
                        R.drawable.map_location_marker)))
                .position(latLng)//显示位置

        aMap.clear()
        aMap.addMarker(markerOptions)
    }

    /**
     * Results arrive in onPoiSearched, which dismisses the loading dialog the caller showed.
     */
    fun searchNearbyPois(latlng: LatLng) {
        val query = PoiSearch.Query("", "", "")//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.pageSize = 10//设置每页最多返回多少条poiItem
        query.pageNum = 1//设置查询页码
        val poiSearch = PoiSearch(this, query)
        val bound = PoiSearch.SearchBound(LatLonPoint(latlng.latitude, latlng.longitude), 1000)//设置搜索的中心点以及区域
        poiSearch.bound = bound
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()//异步搜索
    }

    /**
     * The result arrives in onRegeocodeSearched through the geocoderSearch listener and updates
     * only the address and city, not the coordinates.
     */
    fun reverseGeocode(latLon: LatLng) {
        // 位置转描述：第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        val query = RegeocodeQuery(LatLonPoint(latLon.latitude, latLon.longitude), 200f, GeocodeSearch.AMAP)
        geocoderSearch.getFromLocationAsyn(query)
    }

    /**
     * Created on first use with this activity as its listener, so every reverse-geocode result is
     * delivered to onRegeocodeSearched.
     */
    val geocoderSearch: GeocodeSearch by lazy {
        val search = GeocodeSearch(this)
        search.setOnGeocodeSearchListener(this)
        search
    }
    /**
     * Shared by the nearby search and the submission. Because it is not cancelable, the user
     * cannot dismiss it while a request is running.
     */
    val loadingDialog by lazy {
        AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("提交中...")
                .setCancelable(false)
                .create()
    }
    private val viewModel by lazy(CreateViewModelAction(this))

    /**
     * Shows the dialog on subscribe, and doFinally hides it however the request ends. On success
     * it shows a toast and closes the screen; the subscription is tied to this activity's
     * lifetime.
     */
    private fun loadAddress(latitude: Double, longitude: Double, address: String) {
        val observable = viewModel.saveLocation(latitude, longitude, address)
                .ioToUi()
                .doOnSubscribe { loadingDialog.show() }
                .doFinally { loadingDialog.dismiss() }
        bindSubscribeUntilDestroy(observable) {
            setOnNext {
                toast("提交成功，审核后发布")
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addr_add)
        // The MapView needs the activity's lifecycle calls forwarded, starting with this one,
        // before its map is used. onSaveInstanceState, onResume, onPause and onDestroy forward the
        // rest.
        findViewById<MapView>(R.id.mapView).onCreate(savedInstanceState)

        // Prefills the address row from a location already known, so the row can be tapped without
        // touching the map.
        if (LocationHelper.getInstance().address != null) {
            cityView.text = LocationHelper.getInstance().city
            addrView.text = LocationHelper.getInstance().address
            linAddrView.visibility = View.VISIBLE
            latitude = LocationHelper.getInstance().latLng.latitude
            longitude = LocationHelper.getInstance().latLng.longitude
            address = LocationHelper.getInstance().address
            city = LocationHelper.getInstance().city
        }

        // The flag is static and set by start, so it applies to whichever instance opens next.
        if (ms_isPickMode) {
            titleView.text = "位置"
        }
        initMap()

        bindSubscribeUntilDestroy(backView.clicks()) {
            setOnNext {
                finish()
            }
        }

        //点击附近地址
        bindSubscribeUntilDestroy(showNearbyAddrView.clicks()) {
            setOnNext {
                loadingDialog.show()
                // The search is centred on the current fields, which are still 0.0, 0.0 if no
                // prefill or selection happened.
                searchNearbyPois(LatLng(latitude, longitude))
            }
        }

        //显示搜索条
        bindSubscribeUntilDestroy(searchView.clicks()) {
            setOnNext {
                showSearch()
            }
        }

        //清除搜索
        bindSubscribeUntilDestroy(searchClearView.clicks()) {
            setOnNext {
                showTitle()
            }
        }

        //动态搜索
        bindSubscribeUntilDestroy(searchTextView.textChanges()) {
            setOnNext {
                // Every text change issues a new asynchronous tip request, and its result is
                // delivered to onGetInputtips.
                Inputtips(this@AddrAddActivity, InputtipsQuery(it.toString(), "")).let { inputTips ->
                    inputTips.setInputtipsListener(this@AddrAddActivity)
                    inputTips.requestInputtipsAsyn()
                }
            }
        }

        bindSubscribeUntilDestroy(linAddrView.clicks()) {
            setOnNext {
                // In pick mode the callback receives longitude first, then latitude and address.
                // It is then cleared so the same callback cannot fire twice.
                if (isPickMode()) {
                    getLocationCallback()?.onSuccess(longitude, latitude, address)
                    setLocationCallback(null)
                    finish()
                } else {
                    //形成POI地址
                    loadAddress(latitude, longitude, address)
                }
            }
        }
    }

    /**
     * Swaps the title for the search field, then focuses the field and opens the keyboard.
     */
    fun showSearch() {
        titleView.visibility = View.GONE
        searchTextView.visibility = View.VISIBLE
        searchClearView.visibility = View.VISIBLE
        searchView.visibility = View.GONE
        searchTextView.requestFocus()
        KeyboardUtils.showKeyboard(this@AddrAddActivity, searchTextView.windowToken)
    }

    /**
     * Reverses showSearch. It also clears the query and hides the result list.
     */
    fun showTitle() {
        titleView.visibility = View.VISIBLE
        searchTextView.visibility = View.GONE
        searchClearView.visibility = View.GONE
        searchView.visibility = View.VISIBLE
        searchClearView.visibility = View.GONE
        searchTextView.setText("")
        searchRecycle.visibility = View.GONE
        KeyboardUtils.hideKeyboard(this@AddrAddActivity, searchTextView.windowToken)
    }

    /**
     * Enables the my-location layer and button and zooms to level 17.
     */
    fun initMap() {
        val myLocationStyle =
                MyLocationStyle().myLocationType(1)
                        .strokeColor(ContextCompat.getColor(this, R.color.colorTransparent))
                        .radiusFillColor(ContextCompat.getColor(this, R.color.colorTransparent))
        aMap.myLocationStyle = myLocationStyle
        aMap.uiSettings.isMyLocationButtonEnabled = true
        aMap.isMyLocationEnabled = true
        aMap.animateCamera(CameraUpdateFactory.zoomTo(17f))
        // Replaces the listener set in the lazy aMap block; a tap also sets the coordinates sent.
        aMap.setOnMapClickListener(MapClickListener(this))

        geocoderSearch.setOnGeocodeSearchListener(this)
    }

    /**
     * The dialog is dismissed first, so it closes whether the search succeeds or fails.
     */
    override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
        loadingDialog.dismiss()
        // Only code 1000 is treated as a result. Any other code only shows a retry toast.
        if (resultCode == 1000) {
            val nearbyPois = poiResult!!.pois
            showNearbyPopup(nearbyPois)
        } else {
            toast("获取附近地点失败，请重试")
        }
    }

    /**
     * Results with any code other than 1000 are ignored, so the previous address and city stay in
     * place.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, resultCode: Int) {
        if (resultCode == 1000) {
            cityView.text = result?.regeocodeAddress?.city
            addrView.text = result?.regeocodeAddress?.formatAddress
            linAddrView.visibility = View.VISIBLE

            address = result!!.regeocodeAddress!!.formatAddress
            city = result!!.regeocodeAddress!!.city
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult?, resultCode: Int) {
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, resultCode: Int) {
    }

    /**
     * The popup, its list and the item handler are created only on the first call. Later calls
     * only replace the items.
     */
    fun showNearbyPopup(data: ArrayList<PoiItem>) {
        //推荐选项弹出界面
        if (nearbyPopup == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.pop_nearby_view, null, true)
            nearbyPopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(400f), true)
            nearbyPopup?.apply {
                isOutsideTouchable = true
                setBackgroundDrawable(BitmapDrawable())
            }

            view.find<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(this@AddrAddActivity)
                // A chosen item sets the coordinates and uses the POI title as the address. The
                // city field is left as it was.
                nearbyAdapter = NearbyAddrAdapter(data) { poiItem ->
                    nearbyPopup?.dismiss()
                    this@AddrAddActivity.latitude = poiItem.latLonPoint.latitude
                    this@AddrAddActivity.longitude = poiItem.latLonPoint.longitude
                    this@AddrAddActivity.address = poiItem.title
                    addrView.text = poiItem.title
                    showMarker(LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude))
                }
                adapter = nearbyAdapter
            }
        }

        nearbyAdapter!!.setItems(data)
        // Shown at the bottom of the window with an upward offset equal to the popup's 400dp
        // height.
        nearbyPopup?.showAtLocation(showNearbyAddrView, Gravity.BOTTOM, 0, -DeviceUtils.dp2px(400f))
    }

    /**
     * The adapter is created once, using the first result list. After that every call passes the
     * new list through setData.
     */
    fun showSearchResults(data: List<Tip>) {
        searchRecycle.visibility = View.VISIBLE
        if (searchAdapter == null) {
            searchRecycle.layoutManager = LinearLayoutManager(this)
            // Unlike a map click, a chosen tip also moves the camera to it.
            searchAdapter = SearchAddrAdapter(data, TipSelectAction(this))
            searchRecycle.adapter = searchAdapter
        }

        searchAdapter!!.setData(data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()

        // The callback is static, so clearing it here stops a closed screen from leaving it set
        // for the next instance.
        if (ms_locationCallback != null) {
            ms_locationCallback = null
        }
    }

    /**
     * Failed tip requests are ignored, so the previous results stay visible.
     */
    override fun onGetInputtips(tips: List<Tip>?, rCode: Int) {
        if (rCode == 1000) {
            showSearchResults(tips!!)
        }
    }

    /**
     * These members are held statically rather than per instance, so they are shared by every
     * instance of this activity.
     */
    companion object {
        private var ms_locationCallback: LocationProvider.Callback? = null
        fun getLocationCallback(): LocationProvider.Callback? {
            return ms_locationCallback
        }

        fun setLocationCallback(callback: LocationProvider.Callback?) {
            ms_locationCallback = callback
        }

        /**
         * Sets pick mode and stores the callback before launching, so the new instance reads both
         * in onCreate and on tap.
         */
        fun start(context: Context, cb: LocationProvider.Callback) {
            setPickMode(true)
            setLocationCallback(cb)
            context.startActivity(Intent(context, AddrAddActivity::class.java))
        }

        private var ms_isPickMode: Boolean = false
        fun setPickMode(isPickMode: Boolean) {
            ms_isPickMode = isPickMode
        }

        fun isPickMode(): Boolean {
            return ms_isPickMode
        }
    }
}

/*
 * Stand-in for AMap's geocoding (a remote service): the address of a point is computed from the
 * point, in the device's city from the location settings. Answers come on the main thread with
 * AMap's success code 1000.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener geocodeSearchListener) {
        listener = geocodeSearchListener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(Places.city(), Places.describe(query.point)));
        new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(result, Places.SUCCESS));
    }
}

/*
 * Stand-in for AMap's location client (the device's radios and AMap's servers can't be had): each
 * startLocation delivers the device's location from the settings amap.location.lat and
 * amap.location.lng, with its address parts from amap.location.province, .city, .district,
 * .street, .streetNum and .address, on the main thread. Without a position it delivers error code
 * 12 (no location permission or service), as the SDK does.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption locationOption) {
        option = locationOption;
    }

    public void setLocationListener(AMapLocationListener locationListener) {
        listener = locationListener;
    }

    public void unRegisterLocationListener(AMapLocationListener locationListener) {
        if (listener == locationListener) {
            listener = null;
        }
    }

    public void startLocation() {
        started = true;
        // One fix per startLocation here; AMap's client, unless set to locate once, keeps
        // delivering fixes until stopLocation.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(current(option.needAddress));
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    static AMapLocation current(boolean withAddress) {
        String lat = System.getProperty("amap.location.lat");
        String lng = System.getProperty("amap.location.lng");
        if (lat == null || lng == null) {
            return new AMapLocation(12, 0, 0, "", "", "", "", "", "");
        }
        return new AMapLocation(0, Double.parseDouble(lat), Double.parseDouble(lng),
                withAddress ? setting("province") : "", withAddress ? setting("city") : "",
                withAddress ? setting("district") : "", withAddress ? setting("street") : "",
                withAddress ? setting("streetNum") : "", withAddress ? setting("address") : "");
    }

    private static String setting(String name) {
        return System.getProperty("amap.location." + name, "");
    }
}

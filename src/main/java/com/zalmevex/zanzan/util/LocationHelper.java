/*
 * Keeps one lazily created AMap location client and lets callers start and stop it with their own
 * listener. The client is set for high-accuracy fixes with address data, with mock locations and
 * cached results turned off. The position, address, city and district fields are only stored and
 * returned here; callers fill them through the setters.
 */
package com.zalmevex.zanzan.util;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.zalmevex.zanzan.ui.ZanZanApplication;

public class LocationHelper {

    private static LocationHelper instance = null;
    private AMapLocationClient client = null;

    private LocationHelper() {
        // The client is built with the application instance, so this long-lived singleton holds no
        // Activity context.
        client = new AMapLocationClient(ZanZanApplication.Companion.getInstance());
        configureOption();
    }

    public static final LocationHelper getInstance() {
        if (instance==null)
            instance = new LocationHelper();
        return instance;
    }

    private void configureOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setMockEnable(false);
        // With the cache off, each start returns a new fix rather than a stored one.
        option.setLocationCacheEnable(false);
        client.setLocationOption(option);
    }

    private LatLng latLng;
    private String address, city, district;

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public void stopLocation() {
        client.stopLocation();
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void unregisterListener(AMapLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void startLocation(AMapLocationListener listener) {
        // The listener is set before starting so that results reach it. Pass the same object to
        // unregisterListener when done.
        client.setLocationListener(listener);
        client.startLocation();
    }
}

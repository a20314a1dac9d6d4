/*
 * Routes the chat kit's location hooks to app screens. Showing a sent location opens the map
 * screen at the given point and address. Requesting a location opens the address screen and hands
 * it the kit's callback for the place that is chosen.
 */
package com.zalmevex.zanzan.util.im;

import android.content.Context;

import com.zalmevex.zanzan.ui.chat.CharMapActivity;
import com.zalmevex.zanzan.ui.me.settings.pravitysetting.AddrAddActivity;
import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * Description: 重新定义位置
 */
public class ImLocationProvider implements LocationProvider {

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {
        CharMapActivity.Companion.start(context, longitude, latitude, address);
    }

    @Override
    public void requestLocation(Context context, Callback callback) {
        AddrAddActivity.Companion.start(context, callback);
    }
}

/*
 * Stand-in for NIM UIKit's location provider, which the app implements.
 */
package com.netease.nim.uikit.api.model.location;

import android.content.Context;

public interface LocationProvider {
    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }

    void requestLocation(Context context, Callback callback);

    void openMap(Context context, double longitude, double latitude, String address);
}

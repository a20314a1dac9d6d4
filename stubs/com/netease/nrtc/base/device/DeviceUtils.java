/*
 * Stand-in for NRTC's device helper: the device id is Android's ANDROID_ID.
 */
package com.netease.nrtc.base.device;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

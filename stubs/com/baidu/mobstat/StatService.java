/*
 * Stand-in for Baidu Mobile Statistics' StatService (the served 4.0.7.6 lacks autoTrace): usage
 * statistics go to Baidu's servers, which can't be had; the settings are kept and nothing is sent.
 */
package com.baidu.mobstat;

import android.content.Context;

/**
 * autoTrace does nothing here; Baidu's starts gathering statistics and sending them to Baidu.
 */
public final class StatService {
    private static boolean debugOn;
    private static String appKey;
    private static boolean startType;

    private StatService() {
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setStartType(boolean on) {
        startType = on;
    }

    public static void autoTrace(Context context) {
    }
}

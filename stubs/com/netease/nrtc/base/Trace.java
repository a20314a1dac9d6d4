/*
 * Stand-in for NRTC's trace log: writes to the Android log.
 */
package com.netease.nrtc.base;

import android.util.Log;

public final class Trace {
    private Trace() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}

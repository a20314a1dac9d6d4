/*
 * Stand-in for the NIM SDK's log wrapper: writes to the Android log.
 */
package com.netease.nimlib.log.sdk.wrapper;

import android.util.Log;

public final class NimLog {
    private NimLog() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}

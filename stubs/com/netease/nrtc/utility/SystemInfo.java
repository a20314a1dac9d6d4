/*
 * Stand-in for NRTC's system facts for crash logs: the process's memory and the data partition's
 * space, in MB.
 */
package com.netease.nrtc.utility;

import android.os.Environment;

import java.io.File;

public final class SystemInfo {
    private static final long MB = 1024 * 1024;

    private SystemInfo() {
    }

    public static String getRamInfo() {
        Runtime runtime = Runtime.getRuntime();
        return "free " + runtime.freeMemory() / MB + "MB of " + runtime.totalMemory() / MB
                + "MB, max " + runtime.maxMemory() / MB + "MB";
    }

    public static String getDiskInfo() {
        File data = Environment.getDataDirectory();
        return "free " + data.getUsableSpace() / MB + "MB of " + data.getTotalSpace() / MB + "MB";
    }
}

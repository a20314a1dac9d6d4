/*
 * Stand-in for NRTC's performance statistics: the app's memory in use and the CPU count when the
 * report is built.
 */
package com.netease.nrtc.stats;

import android.app.ActivityManager;
import android.content.Context;

import internal.json.JsonException;
import internal.json.JsonObject;

public class ApmStats {
    public void fillJson(Context context, JsonObject json) throws JsonException {
        Runtime runtime = Runtime.getRuntime();
        json.put("mem_used", runtime.totalMemory() - runtime.freeMemory());
        json.put("cpu_count", runtime.availableProcessors());
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            json.put("mem_avail", info.availMem);
        }
    }
}

/*
 * Stand-in for NRTC's device facts for crash logs: the battery level the kernel reports, and
 * whether an su binary is present.
 */
package com.netease.nrtc.utility;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getBatteryInfo() {
        try {
            return new String(Files.readAllBytes(new File("/sys/class/power_supply/battery/capacity").toPath())).trim() + "%";
        } catch (IOException e) {
            return "unknown";
        }
    }

    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}

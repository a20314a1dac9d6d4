/*
 * Stand-in for NRTC's compatibility manager, whose settings come from NRTC's servers (not
 * rebuilt): none is loaded here, so there is no compatibility info.
 */
package com.netease.nrtc.compat;

public final class CompatManager {
    private CompatManager() {
    }

    public static CompatInfo getCompatInfo() {
        return null;
    }
}

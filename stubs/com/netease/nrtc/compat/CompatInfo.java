/*
 * Stand-in for NRTC's device compatibility settings: the id of the settings set that applies.
 */
package com.netease.nrtc.compat;

public final class CompatInfo {
    private final int compatId;

    public CompatInfo(int compatId) {
        this.compatId = compatId;
    }

    public int getCompatId() {
        return compatId;
    }
}

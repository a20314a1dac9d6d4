/*
 * Stand-in for NRTC's engine configuration: the app key and user id the engine was started with.
 */
package com.netease.nrtc.engine.config;

public final class EngineConfig {
    public static String appKey;
    public static long uid;

    private EngineConfig() {
    }
}

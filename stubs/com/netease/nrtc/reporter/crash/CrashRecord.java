/*
 * Stand-in for NRTC's record of a reported crash: the digest of its stack and the SDK version.
 */
package com.netease.nrtc.reporter.crash;

final class CrashRecord {
    private final String md5;
    private final int version;

    CrashRecord(String md5, int version) {
        this.md5 = md5;
        this.version = version;
    }

    String getMd5() {
        return md5;
    }

    int getVersion() {
        return version;
    }
}

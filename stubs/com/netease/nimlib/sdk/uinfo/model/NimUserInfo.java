/*
 * Stand-in for the NIM SDK's user info as the IM server keeps it.
 */
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo {
    String getAccount();

    String getName();
}

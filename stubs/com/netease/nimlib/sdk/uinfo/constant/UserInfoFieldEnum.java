/*
 * Stand-in for the NIM SDK's user info field names: the fields the app sets.
 */
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name, AVATAR
}

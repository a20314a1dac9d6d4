/*
 * Stand-in for the NIM SDK's source of user names and avatars for notifications.
 */
package com.netease.nimlib.sdk.uinfo;

public interface UserInfoProvider {
}

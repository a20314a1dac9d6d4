/*
 * Stand-in for NIM UIKit's user info provider for notifications.
 */
package com.netease.nim.uikit.api.wrapper;

import android.content.Context;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class NimUserInfoProvider implements UserInfoProvider {
    public NimUserInfoProvider(Context context) {
    }
}

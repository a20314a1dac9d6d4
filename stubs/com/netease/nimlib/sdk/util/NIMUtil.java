/*
 * Stand-in for the NIM SDK's process helper.
 */
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;

public final class NIMUtil {
    private NIMUtil() {
    }

    /** True in the app's main process, whose name is the package name. */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}

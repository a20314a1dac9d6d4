/*
 * Stand-in for the NIM SDK's handler of vendor push notification clicks.
 */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    /** A vendor push notification was clicked; payload is what the sender attached. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}

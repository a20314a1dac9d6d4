/*
 * Stand-in for the NIM SDK's vendor push client: keeps the app's click handler.
 */
package com.netease.nimlib.sdk.mixpush;

public final class NIMPushClient {
    static MixPushMessageHandler handler;

    private NIMPushClient() {
    }

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }
}

/*
 * Stand-in for NetEase NIM UIKit (the IM chat screens, not served): keeps the account, the
 * providers and filters the app hands in, and records which chat startP2PSession opens; the chat
 * screen itself is UIKit's, not this app's.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;

public final class NimUIKit {
    private static String account;
    private static String openedSession;
    static CustomPushContentProvider pushContentProvider;
    static LocationProvider locationProvider;
    static Class<?> tipMsgViewHolder;
    static MsgRevokeFilter revokeFilter;
    static MsgForwardFilter forwardFilter;

    private NimUIKit() {
    }

    /**
     * This does nothing, unlike UIKit's init, which sets up its caches and chat screens.
     */
    public static void init(Context context) {
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        pushContentProvider = provider;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static void registerTipMsgViewHolder(Class<?> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        revokeFilter = filter;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        forwardFilter = filter;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String value) {
        account = value;
    }

    public static void logout() {
        account = null;
    }

    /** Opens the one-to-one chat with account (UIKit's screen); here it is recorded. */
    public static void startP2PSession(Context context, String sessionAccount) {
        openedSession = sessionAccount;
    }

    /** The account whose chat was opened last. */
    public static String getOpenedSession() {
        return openedSession;
    }
}

/*
 * Stand-in for the NIM SDK's session state: the account the stand-in client is signed in with.
 */
package com.netease.nimlib;

import com.netease.nimlib.sdk.ImServer;

public final class NimState {
    private NimState() {
    }

    /** The signed-in account, null when signed out. */
    public static String getAccount() {
        return ImServer.account();
    }
}

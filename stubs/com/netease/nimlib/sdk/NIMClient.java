/*
 * Stand-in for the NetEase NIM SDK's NIMClient (the IM service's client, not served in the version
 * the app uses): an in-memory IM client. getService hands out one implementation per service
 * interface.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(UserService.class, new UserService.Local());
    }

    private NIMClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) services.get(clazz);
    }
}

/*
 * Stand-in for the NIM SDK's login service.
 */
package com.netease.nimlib.sdk.auth;

public interface AuthService {
    void login(LoginInfo info);

    void logout();
}

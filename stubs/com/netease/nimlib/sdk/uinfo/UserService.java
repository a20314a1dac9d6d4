/*
 * Stand-in for the NIM SDK's UserService: keeps the signed-in user's own info fields and reads
 * any user's.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.Map;

public interface UserService {

    void updateUserInfo(Map<UserInfoFieldEnum, Object> fields);

    /** The user's info as the IM server knows it, or null when it knows none. */
    NimUserInfo getUserInfo(String account);
}

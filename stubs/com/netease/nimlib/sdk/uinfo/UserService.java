/*
 * Stand-in for the NIM SDK's UserService: keeps the signed-in user's own info fields.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.Map;

public interface UserService {

    void updateUserInfo(Map<UserInfoFieldEnum, Object> fields);
}

/*
 * Stand-in for the NIM SDK's UserService: keeps the signed-in user's own info fields in memory.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.EnumMap;
import java.util.Map;

public interface UserService {

    void updateUserInfo(Map<UserInfoFieldEnum, Object> fields);

    final class Local implements UserService {
        private final Map<UserInfoFieldEnum, Object> info = new EnumMap<>(UserInfoFieldEnum.class);

        @Override
        public synchronized void updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            info.putAll(fields);
        }
    }
}

/*
 * Stand-in for the NIM SDK's message.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface IMMessage {
    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();
}

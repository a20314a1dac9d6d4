/*
 * Revoke filter given to the UI kit. shouldIgnore returns true when a message's session id equals
 * the UI kit's current account, and false otherwise.
 */
package com.zalmevex.zanzan.util;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息撤回过滤器
 */
class RevokeMsgFilter implements MsgRevokeFilter {
    final NimManager nimManager;

    RevokeMsgFilter(NimManager nimManager) {
        this.nimManager = nimManager;
    }

    @Override
    public boolean shouldIgnore(IMMessage message) {
        if (TextUtils.equals(NimUIKit.getAccount(), message.getSessionId())) {
            return true;
        }
        return false;
    }
}

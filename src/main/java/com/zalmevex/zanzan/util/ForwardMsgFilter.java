/*
 * NimManager passes this forward filter to the UI kit, and shouldIgnore returns false for every
 * message, so no message is kept from being forwarded.
 */
package com.zalmevex.zanzan.util;

import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class ForwardMsgFilter implements MsgForwardFilter {
    final NimManager nimManager;

    ForwardMsgFilter(NimManager nimManager) {
        this.nimManager = nimManager;
    }

    @Override
    public boolean shouldIgnore(IMMessage message) {
        return false;
    }
}

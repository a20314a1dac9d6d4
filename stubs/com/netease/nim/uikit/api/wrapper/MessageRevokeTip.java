/*
 * Stand-in for NIM UIKit's text of a revoked message tip.
 */
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class MessageRevokeTip {
    private MessageRevokeTip() {
    }

    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        boolean mine = revokeAccount != null ? revokeAccount.equals(NimUIKit.getAccount())
                : item.getFromAccount() != null && item.getFromAccount().equals(NimUIKit.getAccount());
        return mine ? "你撤回了一条消息" : "对方撤回了一条消息";
    }
}

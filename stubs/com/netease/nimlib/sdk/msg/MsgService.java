/*
 * Stand-in for the NIM SDK's message service: recent conversations with their unread counts and
 * chat histories, kept in memory per signed-in account.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface MsgService {
    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    List<RecentContact> queryRecentContactsBlock();
}

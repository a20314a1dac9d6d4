/*
 * Stand-in for the NIM SDK's entry of the recent conversations list.
 */
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
    String getFromAccount();

    String getContactId();

    /** The last message's text. */
    String getContent();

    int getUnreadCount();
}

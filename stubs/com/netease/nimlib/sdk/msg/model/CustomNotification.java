/*
 * Stand-in for the NIM SDK's custom notification: a text the app's server pushes through the IM
 * service.
 */
package com.netease.nimlib.sdk.msg.model;

public class CustomNotification {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Receives custom notifications from the NIM SDK, parses their JSON content into a PushMsg and
 * acts on its type. Type 5 removes the P2P recent contact and the local chat history for the
 * account named in the message content. Any other positive type is shown as a system notification
 * through NimManager.showPushNotification, and zero or negative types are dropped.
 */
package com.zalmevex.zanzan.util;

import android.content.Context;

import com.google.gson.Gson;
import com.zalmevex.zanzan.ui.home.data.model.PushMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import timber.log.Timber;

class CustomNotificationObserver implements Observer<CustomNotification> {
    final Context context;
    final NimManager nimManager;

    CustomNotificationObserver(final NimManager nimManager, final Context context) {
        this.nimManager = nimManager;
        this.context = context;
    }

    @Override
    public void onEvent(CustomNotification customNotification) {
        Timber.d("=========PUSH===========" + customNotification.getContent());
        // An empty content parses to null, which the emptiness check below keeps from being used.
        PushMsg pushMsg = new Gson().fromJson(customNotification.getContent(), PushMsg.class);
        Timber.d(String.valueOf(pushMsg));
        if (!customNotification.getContent().isEmpty()) {
            if (pushMsg.getType() > 0) {
                // For type 5 the content field holds an account id, not display text. Both the
                // recent-contact entry and the history for that P2P session are removed, and no
                // notification is shown.
                if (pushMsg.getType() == 5) {
                    NIMClient.getService(MsgService.class)
                            .deleteRecentContact2(pushMsg.getContent(), SessionTypeEnum.P2P);
                    NIMClient.getService(MsgService.class)
                            .clearChattingHistory(pushMsg.getContent(),
                                    SessionTypeEnum.P2P);
                } else {
                    NimManager.showPushNotification(context, pushMsg);
                }
            }
        }
    }
}

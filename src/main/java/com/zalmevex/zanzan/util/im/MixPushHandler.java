package com.zalmevex.zanzan.util.im;

import android.content.Context;
import android.content.Intent;

import com.zalmevex.zanzan.ui.friend.FriendActivity;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * A click on a vendor push of a chat message opens the chat tab of the friends screen.
 */
public class MixPushHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra("isChat", true);
        // A push click arrives outside any Activity, so starting a screen needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // true reports the click as handled to the push SDK.
        return true;
    }
}

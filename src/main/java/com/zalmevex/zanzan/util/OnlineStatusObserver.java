/*
 * When the SDK reports a status from which it will not log in again by itself, clears the cached
 * user data and logs out of NIM. If ProcessUtil.isMainProcess holds, it then shows a toast, posts
 * a closeAppEvent through RxBus with no delay and opens SignInActivity.
 */
package com.zalmevex.zanzan.util;

import android.content.Context;
import android.widget.Toast;

import com.zalmevex.zanzan.base.closeAppEvent;
import com.zalmevex.zanzan.ui.login.SignInActivity;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.concurrent.TimeUnit;

//收到被踢下线通知
class OnlineStatusObserver implements Observer<StatusCode> {
    final Context context;

    final NimManager nimManager;

    OnlineStatusObserver(NimManager nimManager, Context context) {
        this.nimManager = nimManager;
        this.context = context;
    }

    @Override
    public void onEvent(StatusCode status) {
        if (status.wontAutoLogin()) {
            UserCache.INSTANCE.clearUserData(context);
            // User data is cleared and the logout runs whether or not the UI steps below take
            // place.
            nimManager.logout();
            if (ProcessUtil.isMainProcess(context)) {
                Toast.makeText(context, "该账号已在其他设备登陆", Toast.LENGTH_LONG).show();
                RxBus.INSTANCE.post(new closeAppEvent(true), 0L, TimeUnit.SECONDS);
                SignInActivity.Companion.start(context);
            }
        }
    }
}

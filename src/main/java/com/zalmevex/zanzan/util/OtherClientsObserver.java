/*
 * Reacts to the SDK's list of other online clients for this account. Only the first entry is
 * examined: when its client type is 1 or 2, cached user data is cleared and NIM is logged out.
 * Then, if ProcessUtil.isMainProcess holds, a toast is shown, a closeAppEvent is posted and
 * SignInActivity opens. Other types are ignored, and the context comes from NimManager.context, so
 * init must have run.
 */
package com.zalmevex.zanzan.util;

import android.widget.Toast;

import com.zalmevex.zanzan.base.closeAppEvent;
import com.zalmevex.zanzan.ui.login.SignInActivity;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.OnlineClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

//其他端登录时退出当前账号
class OtherClientsObserver implements Observer<List<OnlineClient>> {
    final NimManager nimManager;

    OtherClientsObserver(NimManager nimManager) {
        this.nimManager = nimManager;
    }

    @Override
    public void onEvent(List<OnlineClient> onlineClient) {
        // A null or empty list leaves the session untouched.
        if (onlineClient == null) {
            return;
        }

        if (onlineClient.size() == 0) {
            return;
        }
        // Only entry 0 decides. For clients of types [3, 1] nothing happens, because the first
        // entry has type 3.
        int type = onlineClient.get(0).getClientType();
        switch (type) {
            case 1:
                UserCache.INSTANCE.clearUserData(nimManager.context);
                nimManager.logout();
                if (ProcessUtil.isMainProcess(nimManager.context)) {
                    Toast.makeText(nimManager.context, "该账号已在其他设备登陆", Toast.LENGTH_LONG)
                            .show();
                    RxBus.INSTANCE.post(new closeAppEvent(true), 0L, TimeUnit.SECONDS);
                    SignInActivity.Companion.start(nimManager.context);
                }
                break;
            // Type 2 repeats the type 1 steps exactly.
            case 2:
                UserCache.INSTANCE.clearUserData(nimManager.context);
                nimManager.logout();
                if (ProcessUtil.isMainProcess(nimManager.context)) {
                    Toast.makeText(nimManager.context, "该账号已在其他设备登陆", Toast.LENGTH_LONG)
                            .show();
                    RxBus.INSTANCE.post(new closeAppEvent(true), 0L, TimeUnit.SECONDS);
                    SignInActivity.Companion.start(nimManager.context);
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Builds the SDKOptions that the messaging SDK is started with. These cover the app key, storage
 * root, thumbnail size, user info provider, the shared notifier customization, read receipts,
 * async init, status bar notifications and vendor push channels. createSdkOptions calls the other
 * builders. createStatusBarConfig reads the user's sound and vibration choices from
 * MessageTipStore when it builds the config, so later changes to those choices show up only in a
 * newly built config.
 */
package com.zalmevex.zanzan.util.im;

import android.content.Context;
import android.os.Environment;
import android.graphics.Color;
import android.text.TextUtils;

import com.zalmevex.zanzan.R;
import com.zalmevex.zanzan.ui.ZanZanApplication;
import com.zalmevex.zanzan.ui.friend.FriendActivity;
import com.zalmevex.zanzan.util.MessageTipStore;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;

import java.io.IOException;

/**
 * Description: IM sdk options 实例化
 */
public class ImSdkOptions {

    private static MessageNotifierCustomization notifierCustomization =
            new ImNotifierCustomization();

    /**
     * Prefers the app's external cache directory in canonical form. If that directory is absent or
     * resolving it throws, the path falls back to a fixed chat folder under the shared external
     * storage root.
     */
    public static String getStoragePath(Context context) {
        String path = null;
        try {
            if (context.getExternalCacheDir() != null)
                path = context.getExternalCacheDir().getCanonicalPath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (TextUtils.isEmpty(path))
            path = Environment.getExternalStorageDirectory().getPath() + "/" + "50M" + "/chat";
        return path;
    }

    public static SDKOptions createSdkOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.appKey = "YOUR_NIM_APP_KEY";
        setStatusBarConfig(options,context);
        options.sdkStorageRootPath = ImSdkOptions.getStoragePath(context);
        options.preloadAttach = true;
        // The thumbnail size comes from the chat kit's image view holder, so both agree on the
        // largest image edge.
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();
        options.userInfoProvider = new NimUserInfoProvider(ZanZanApplication.Companion.getInstance());
        options.messageNotifierCustomization = notifierCustomization;
        options.sessionReadAck = true;
        options.animatedImageThumbnailEnabled = true;
        options.asyncInitSDK = true;
        options.reducedIM = false;
        options.checkManifestConfig = false;
        options.shouldConsiderRevokedMessageUnreadCount = true; //SDK是否需要考虑消息撤回更新对消息未读数的影响

        // 配置小米，华为，魅族推送。
        options.mixPushConfig = createMixPushConfig();
        options.loginCustomTag = "登录自定义字段"; //登录的自定义字段
        return options;
    }

    public static StatusBarNotificationConfig createStatusBarConfig(Context context) {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = FriendActivity.class;
        config.notificationSmallIconId = R.mipmap.ic_launcher;
        config.notificationFolded = true;
        // Sound and vibration follow the stored message-tip settings for this context; each is
        // read once here.
        config.ring = MessageTipStore.INSTANCE.getMessageTipSet(context).getMsgSound();
        config.vibrate = MessageTipStore.INSTANCE.getMessageTipSet(context).getMsgShake();;
        config.ledARGB = Color.GREEN;
        // Each cycle, the LED shows green for one second, then stays off for one and a half
        // seconds.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.showBadge = true;
        return config;
    }

    private static void setStatusBarConfig(SDKOptions options,Context context) {

        //状态栏配置
        options.statusBarNotificationConfig = createStatusBarConfig(context);
    }

    /**
     * Each push channel gets a certificate name, plus an app ID and key where it uses them; the
     * second channel sets only its certificate name.
     */
    private static MixPushConfig createMixPushConfig() {
        MixPushConfig config = new MixPushConfig();
        config.xmAppId = "YOUR_XIAOMI_APP_ID";
        config.xmAppKey = "YOUR_XIAOMI_APP_KEY";
        config.xmCertificateName = "xiaomi";
        config.hwCertificateName = "huawei";
        config.mzAppId = "YOUR_MEIZU_APP_ID";
        config.mzAppKey = "YOUR_MEIZU_APP_KEY";
        config.mzCertificateName = "meizu";
        return config;
    }


}

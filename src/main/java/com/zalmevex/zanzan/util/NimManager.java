/*
 * Central holder for the NIM IM SDK. init starts the SDK with any cached login and, in the main
 * process, sets up the UI kit with its providers and filters. It also registers observers for
 * custom notifications, other logged-in clients and online status, and these call back into this
 * singleton for logout and its context. showPushNotification turns a parsed PushMsg into an
 * Android notification, picking the channel, the target activity and the alert settings from the
 * message type and the stored MessageTipSet.
 */
package com.zalmevex.zanzan.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.zalmevex.zanzan.R;
import com.zalmevex.zanzan.ui.friend.FriendActivity;
import com.zalmevex.zanzan.ui.friend.LookListActivity;
import com.zalmevex.zanzan.ui.home.WebActivity;
import com.zalmevex.zanzan.ui.home.data.model.PushMsg;
import com.zalmevex.zanzan.ui.launcher.LauncherActivity;
import com.zalmevex.zanzan.ui.login.UpdataErrorAvatarActivity;
import com.zalmevex.zanzan.ui.login.data.model.AccessToken;
import com.zalmevex.zanzan.ui.login.data.model.FvData;
import com.zalmevex.zanzan.ui.login.data.model.UserProfile;
import com.zalmevex.zanzan.ui.me.MeActivity;
import com.zalmevex.zanzan.ui.me.data.model.MessageTipSet;
import com.zalmevex.zanzan.util.im.ImLocationProvider;
import com.zalmevex.zanzan.util.im.ImPushContentProvider;
import com.zalmevex.zanzan.util.im.ImSdkOptions;
import com.zalmevex.zanzan.util.im.MixPushHandler;
import com.zalmevex.zanzan.util.im.TipMsgViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.util.List;
import java.util.Random;
import timber.log.Timber;

/**
 * 网易云信Manager，一些全局性的事件监听在这里处理
 */

public class NimManager {

    /**
     * Eager singleton whose context stays null until init is called.
     */
    public static NimManager getInstance() {
        return INSTANCE;
    }

    private static final NimManager INSTANCE = new NimManager();

    public void init(Context context) {
        this.context = context;
        // context is assigned first because buildLoginInfo, and later registerCustomNotification,
        // read the field.
        NIMClient.init(context, buildLoginInfo(), ImSdkOptions.createSdkOptions(context));
        // NIMClient.init runs in every process, but the push handler, UI kit and observers are set
        // up only where NIMUtil reports the main process.
        if (NIMUtil.isMainProcess(context)) {
            // 注册自定义推送消息处理
            NIMPushClient.registerMixPushMessageHandler(new MixPushHandler());
            initUIKit(context);

            registerCustomNotification();

            registerOtherClientsObserver();
            //监听用户在线状态
            NIMClient.getService(AuthServiceObserver.class)
                    .observeOnlineStatus(new OnlineStatusObserver(this, context), true);
        }
    }

    /**
     * Shared with the observer classes, which read it when events arrive.
     */
    Context context;

    //监听自定义推送
    private void registerCustomNotification() {
        //注册自定义推送
        CustomNotificationObserver customNotificationObserver =
                new CustomNotificationObserver(this, context);
        NIMClient.getService(MsgServiceObserve.class)
                .observeCustomNotification(customNotificationObserver, true);
    }

    //监听其他设备登陆
    Observer<List<OnlineClient>> otherClientsObserver = new OtherClientsObserver(this);

    /**
     * otherClientsObserver is built during field initialisation, before init runs. It reads
     * context only when an event arrives, by which time init has set it.
     */
    private void registerOtherClientsObserver() {
        NIMClient.getService(AuthServiceObserver.class)
                .observeOtherClients(otherClientsObserver, true);
    }

    Observer<RecentContact> recentContactObserver = new RecentContactObserver(this);

    private void initUIKit(Context context) {
        // 初始化 UIKit
        NimUIKit.init(context);

        // 设置推送内容提供者
        NimUIKit.setCustomPushContentProvider(new ImPushContentProvider());

        // 设置地理位置提供者
        NimUIKit.setLocationProvider(new ImLocationProvider());

        // 注册提示消息
        NimUIKit.registerTipMsgViewHolder(TipMsgViewHolder.class);

        // Revokes in a session whose id equals the current account are ignored, while forwarding
        // is never filtered.
        NimUIKit.setMsgRevokeFilter(new RevokeMsgFilter(this));

        NimUIKit.setMsgForwardFilter(new ForwardMsgFilter(this));
    }

    /**
     * Returns credentials from the cached AccessToken when UserCache reports a login, and tells
     * the UI kit which account is active. Otherwise it returns null.
     */
    private LoginInfo buildLoginInfo() {
        if (UserCache.INSTANCE.isLoggedIn(context)) {
            AccessToken accessToken = UserCache.INSTANCE.loadAccessToken(context);
            Timber.d("IM 自动登录 获取账号");
            NimUIKit.setAccount(accessToken.getIm_id());
            return new LoginInfo(accessToken.getIm_id(), accessToken.getIm_token());
        }
        return null;
    }

    //登出
    public void logout() {
        // The UI kit is logged out before the SDK session.
        NimUIKit.logout();
        NIMClient.getService(AuthService.class).logout();
    }

    public void login(LoginInfo loginInfo) {
        // The result of login is not used, so the UI kit account is set as soon as the request is
        // made.
        NIMClient.getService(AuthService.class).login(loginInfo);
        NimUIKit.setAccount(loginInfo.getAccount());
    }

    /**
     * Builds and posts one notification per push. Types 1 and 3 use the meet channel and its sound
     * and vibration flags, while types 2, 4 and any other type use the message channel. A tap
     * opens FriendActivity for type 1, WebActivity for 2, LookListActivity for 3, MeActivity or
     * UpdataErrorAvatarActivity for 4, and LauncherActivity otherwise.
     */
    public static void showPushNotification(Context context, PushMsg pushMsg) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        MessageTipSet messageTipSet = MessageTipStore.INSTANCE.getMessageTipSet(context);
        String title;
        String channelId;
        // Only type 1 keeps this default. content is used only as the channel description on
        // Android O and later, and the visible text comes from pushMsg.getMessage().
        String content = "遇到相关的推送通知";
        Boolean sound;
        Boolean shake;
        Class classType;
        switch (pushMsg.getType()) {
            case 1:
                channelId = MessageTipStore.INSTANCE.getMessageTipSet(context).getMeetChannelId();
                title = "遇到通知";
                classType = FriendActivity.class;
                sound = syncMeetSound(mNotificationManager, messageTipSet);
                shake = syncMeetShake(mNotificationManager, messageTipSet);
                break;
            case 2:
                channelId = MessageTipStore.INSTANCE.getMessageTipSet(context).getMsgChannelId();
                title = "消息通知";
                content = "消息通知";
                classType = WebActivity.class;
                sound = syncMsgSound(mNotificationManager, messageTipSet);
                shake = syncMsgShake(mNotificationManager, messageTipSet);
                break;
            case 3:
                channelId = MessageTipStore.INSTANCE.getMessageTipSet(context).getMeetChannelId();
                title = "遇到通知";
                content = "消息通知";
                classType = LookListActivity.class;
                sound = syncMeetSound(mNotificationManager, messageTipSet);
                shake = syncMeetShake(mNotificationManager, messageTipSet);
                break;
            case 4:
                channelId = MessageTipStore.INSTANCE.getMessageTipSet(context).getMsgChannelId();
                title = "消息通知";
                content = "消息通知";
                // Type 4 carries a JSON payload whose FCstatus, FVpay and FVstatus are copied into
                // the cached UserProfile and saved before the notification is built.
                FvData info = new Gson().fromJson(pushMsg.getJson(), FvData.class);
                UserProfile userProfile = UserCache.INSTANCE.loadUserProfile(context);
                userProfile.setFCstatus(info.getFCstatus());
                userProfile.setFVpay(info.getFVpay());
                userProfile.setFVstatus(info.getFVstatus());
                UserCache.INSTANCE.saveUserProfile(context, userProfile);
                // FCstatus 0 sends the tap to the avatar screen, and any other value sends it to
                // MeActivity.
                if (info.getFCstatus() == 0) {
                    classType = UpdataErrorAvatarActivity.class;
                } else {
                    classType = MeActivity.class;
                }
                sound = syncMsgSound(mNotificationManager, messageTipSet);
                shake = syncMsgShake(mNotificationManager, messageTipSet);
                break;
            default:
                channelId = MessageTipStore.INSTANCE.getMessageTipSet(context).getMsgChannelId();
                title = "消息通知";
                content = "消息通知";
                classType = LauncherActivity.class;
                sound = syncMsgSound(mNotificationManager, messageTipSet);
                shake = syncMsgShake(mNotificationManager, messageTipSet);
                break;
        }
        // From Android O the channel is created under the chosen id on every push. Once a channel
        // exists, the system keeps the user's sound and vibration choices for it, so the sync
        // helpers read those choices back into the stored flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setDescription(content);
            notificationChannel.enableVibration(shake);
            // A null sound makes the channel silent when it is first created.
            if (!sound) {
                notificationChannel.setSound(null, null);
            }
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        Intent intent = new Intent(context, classType);
        // FriendActivity is opened with isChat false.
        if (pushMsg.getType() == 1) {
            intent.putExtra("isChat", false);
        }
        // WebActivity receives the push title and URL plus an isPush flag.
        if (pushMsg.getType() == 2) {
            intent.putExtra("title", pushMsg.getTitle());
            intent.putExtra("webUrl", pushMsg.getUrl());
            intent.putExtra("isPush", true);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setContentTitle(pushMsg.getTitle())
                .setContentText(pushMsg.getMessage())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher);
        // Before O the builder's own settings govern the alert. The one-element pattern of 0 ms
        // below gives no vibration.
        if (!sound) {
            mBuilder.setSound(null);
        }
        if (!shake) {
            mBuilder.setVibrate(new long[] { 0L });
        }
        // NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //随机生成通知 id
        int id = new Random().nextInt();
        //创建 PendingIntent; the id as its request code keeps each notification's own tap intent
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        //设置点击通知的动作
        mBuilder.setContentIntent(mPendingIntent);
        //点击后自动取消，然后发送通知
        mBuilder.setAutoCancel(true);
        // Each push gets a fresh random id, so later pushes add entries rather than replace this
        // one.
        mNotificationManager.notify(id, mBuilder.build());
    }

    /**
     * On O and later, reads whether the message channel currently has a sound and writes that into
     * messageTipSet, then returns the stored flag. If the channel cannot be read, for example
     * because getNotificationChannel gives null before the channel exists, the earlier stored flag
     * is returned unchanged. Before O only the stored flag is used.
     */
    private static Boolean syncMsgSound(NotificationManager mNotificationManager,
                                        MessageTipSet messageTipSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel notificationChannel =
                        mNotificationManager.getNotificationChannel(messageTipSet.getMsgChannelId());
                messageTipSet.setMsgSound(notificationChannel.getSound() != null);
            } catch (Exception e) {
                return messageTipSet.getMsgSound();
            }
        }
        return messageTipSet.getMsgSound();
    }

    /**
     * Same as syncMsgSound, but for the meet channel and the meet sound flag.
     */
    private static Boolean syncMeetSound(NotificationManager mNotificationManager,
                                         MessageTipSet messageTipSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel notificationChannel =
                        mNotificationManager.getNotificationChannel(messageTipSet.getMeetChannelId());
                messageTipSet.setMeetSound(notificationChannel.getSound() != null);
            } catch (Exception e) {
                return messageTipSet.getMeetSound();
            }
        }
        return messageTipSet.getMeetSound();
    }

    /**
     * Copies the message channel's shouldVibrate into the message shake flag, with the same
     * fallback to the stored flag.
     */
    private static Boolean syncMsgShake(NotificationManager mNotificationManager,
                                        MessageTipSet messageTipSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel notificationChannel =
                        mNotificationManager.getNotificationChannel(messageTipSet.getMsgChannelId());
                messageTipSet.setMsgShake(notificationChannel.shouldVibrate());
            } catch (Exception e) {
                return messageTipSet.getMsgShake();
            }
        }
        return messageTipSet.getMsgShake();
    }

    /**
     * Meet-channel counterpart of syncMsgShake.
     */
    private static Boolean syncMeetShake(NotificationManager mNotificationManager,
                                         MessageTipSet messageTipSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel notificationChannel =
                        mNotificationManager.getNotificationChannel(messageTipSet.getMeetChannelId());
                messageTipSet.setMeetShake(notificationChannel.shouldVibrate());
            } catch (Exception e) {
                return messageTipSet.getMeetShake();
            }
        }
        return messageTipSet.getMeetShake();
    }
}

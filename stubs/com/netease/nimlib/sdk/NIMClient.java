/*
 * Stand-in for the NetEase NIM SDK's client (the IM service's client; the served version lacks the
 * API the app uses): an in-memory IM client. init keeps the options and signs in with the given
 * credentials; getService hands out the services below, which share this client's state. The IM
 * server's side is ImServer.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NIMClient {

    static final Client CLIENT = new Client();

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        CLIENT.options = options;
        if (info != null) {
            CLIENT.login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        // Every class gets the one Client here, while the SDK hands out an implementation per
        // service interface. Asking for a service that Client does not implement fails with
        // ClassCastException where the result is used.
        return (T) CLIENT;
    }

    /** One recent conversation of the signed-in account. */
    static final class Recent implements RecentContact {
        final String contact;
        final String content;
        final int unread;

        Recent(String contact, String content, int unread) {
            this.contact = contact;
            this.content = content;
            this.unread = unread;
        }

        @Override
        public String getFromAccount() {
            return contact;
        }

        @Override
        public String getContactId() {
            return contact;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }
    }

    static final class Client implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, UserService {
        SDKOptions options;
        String account;
        StatusCode status = StatusCode.UNLOGIN;
        final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
        final List<Observer<List<OnlineClient>>> clientObservers = new ArrayList<>();
        final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
        /** Per account: the other side of each recent conversation, with its unread count. */
        final Map<String, Map<String, Integer>> recents = new HashMap<>();
        /** Per account: the messages exchanged with each other side. */
        final Map<String, Map<String, List<String>>> histories = new HashMap<>();
        final Map<String, Map<UserInfoFieldEnum, Object>> userInfo = new HashMap<>();

        synchronized void setStatus(StatusCode code) {
            status = code;
            for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
                observer.onEvent(code);
            }
        }

        Map<String, Integer> recentsOf(String owner) {
            return recents.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        }

        Map<String, List<String>> historiesOf(String owner) {
            return histories.computeIfAbsent(owner, k -> new HashMap<>());
        }

        @Override
        public void login(LoginInfo info) {
            // The token is never checked and the status turns LOGINED at once, while in the SDK
            // login is asynchronous and the server checks the token.
            account = info.getAccount();
            setStatus(StatusCode.LOGINED);
        }

        @Override
        public void logout() {
            account = null;
            setStatus(StatusCode.UNLOGIN);
        }

        @Override
        public synchronized void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) statusObservers.add(observer); else statusObservers.remove(observer);
        }

        @Override
        public synchronized void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
            if (register) clientObservers.add(observer); else clientObservers.remove(observer);
        }

        @Override
        public synchronized void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            if (register) notificationObservers.add(observer); else notificationObservers.remove(observer);
        }

        @Override
        public synchronized void deleteRecentContact2(String other, SessionTypeEnum sessionType) {
            if (account != null) recentsOf(account).remove(other);
        }

        @Override
        public synchronized void clearChattingHistory(String other, SessionTypeEnum sessionType) {
            if (account != null) historiesOf(account).remove(other);
        }

        @Override
        public synchronized int getTotalUnreadCount() {
            int total = 0;
            if (account != null) {
                for (int unread : recentsOf(account).values()) total += unread;
            }
            return total;
        }

        @Override
        public synchronized List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> contacts = new ArrayList<>();
            if (account == null) return contacts;
            for (Map.Entry<String, Integer> recent : recentsOf(account).entrySet()) {
                List<String> texts = historiesOf(account).getOrDefault(recent.getKey(), new ArrayList<>());
                String last = texts.isEmpty() ? "" : texts.get(texts.size() - 1);
                contacts.add(new Recent(recent.getKey(), last, recent.getValue()));
            }
            return contacts;
        }

        @Override
        public synchronized NimUserInfo getUserInfo(String other) {
            Map<UserInfoFieldEnum, Object> fields = userInfo.get(other);
            if (fields == null || fields.get(UserInfoFieldEnum.Name) == null) return null;
            String name = String.valueOf(fields.get(UserInfoFieldEnum.Name));
            return new NimUserInfo() {
                @Override
                public String getAccount() {
                    return other;
                }

                @Override
                public String getName() {
                    return name;
                }
            };
        }

        @Override
        public synchronized void updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            if (account != null) {
                userInfo.computeIfAbsent(account, k -> new EnumMap<>(UserInfoFieldEnum.class)).putAll(fields);
            }
        }
    }
}

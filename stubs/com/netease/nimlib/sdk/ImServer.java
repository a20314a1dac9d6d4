/*
 * Stand-in for the IM server's side of the NIM service, which the in-memory client cannot reach:
 * what the server pushes to this client. Tests and the start command call it.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImServer {
    private ImServer() {
    }

    /** The app's server pushes a custom notification with this content to the signed-in client. */
    public static void pushCustomNotification(String content) {
        CustomNotification notification = new CustomNotification();
        notification.setContent(content);
        for (Observer<CustomNotification> observer : new ArrayList<>(NIMClient.CLIENT.notificationObservers)) {
            observer.onEvent(notification);
        }
    }

    /** Another client of the same account signs in; clientType as the SDK numbers them. */
    public static void otherClientSignedIn(int clientType) {
        List<OnlineClient> clients = Collections.singletonList(new OnlineClient(clientType));
        for (Observer<List<OnlineClient>> observer : new ArrayList<>(NIMClient.CLIENT.clientObservers)) {
            observer.onEvent(clients);
        }
    }

    /** The server ends this client's session (kicked out by a sign-in elsewhere). */
    public static void kickOut() {
        NIMClient.CLIENT.setStatus(StatusCode.KICKOUT);
    }

    /** Another user sends the signed-in user a text message. */
    public static synchronized void sendMessage(String fromAccount, String text) {
        // No observer is told of the message here, while the NIM SDK reports incoming messages and
        // recent-contact changes to registered observers.
        NIMClient.Client client = NIMClient.CLIENT;
        synchronized (client) {
            if (client.account == null) return;
            client.recentsOf(client.account).merge(fromAccount, 1, Integer::sum);
            client.historiesOf(client.account).computeIfAbsent(fromAccount, k -> new ArrayList<>()).add(text);
        }
    }

    /** For tests: the client as a new process has it: signed out, with no observers and no conversations. */
    public static void reset() {
        NIMClient.Client client = NIMClient.CLIENT;
        synchronized (client) {
            client.account = null;
            client.status = StatusCode.UNLOGIN;
            client.statusObservers.clear();
            client.clientObservers.clear();
            client.notificationObservers.clear();
            client.recents.clear();
            client.histories.clear();
            client.userInfo.clear();
        }
    }

    /** The signed-in account, null when signed out. */
    public static String account() {
        return NIMClient.CLIENT.account;
    }
}

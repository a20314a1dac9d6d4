/*
 * Supplies extra push data for outgoing messages, and no custom push text.
 */
package com.zalmevex.zanzan.util.im;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class ImPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        return buildPushPayload(message);
    }

    private Map<String, Object> buildPushPayload(IMMessage message) {
        if (message == null) {
            return null;
        }
        Map<String, Object> payload = new HashMap<>();
        // The payload always carries the numeric session type. A sessionID is added only for team
        // and peer-to-peer sessions; any other session type sends the type alone.
        payload.put("sessionType", message.getSessionType().getValue());
        if (message.getSessionType() == SessionTypeEnum.Team) {
            payload.put("sessionID", message.getSessionId());
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            // For a peer-to-peer message, the sender's account is sent as the sessionID instead of
            // the session ID.
            payload.put("sessionID", message.getFromAccount());
        }
        return payload;
    }

}

/*
 * Customises notifications from the messaging SDK. It returns null for both the notification text
 * and the ticker, so it supplies no custom text for either. The tip for a revoked message is built
 * with the chat kit's standard helper. ImSdkOptions holds one shared instance of this class.
 */
package com.zalmevex.zanzan.util.im;

import com.netease.nim.uikit.api.wrapper.MessageRevokeTip;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Description: 通知栏自定义扩展
 */
final class ImNotifierCustomization implements MessageNotifierCustomization {

    @Override
    public String makeNotifyContent(String nick, IMMessage message) {
        return null;
    }

    @Override
    public String makeTicker(String nick, IMMessage message) {
        return null;
    }

    @Override
    public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
        return MessageRevokeTip.getRevokeTipContent(item, revokeAccount);
    }
}

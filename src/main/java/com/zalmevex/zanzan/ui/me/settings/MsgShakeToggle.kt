/*
 * Stores the message-shake switch state, replaces the message channel id on Android O and later,
 * then persists the settings.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.os.Build
import java.util.UUID

internal class MsgShakeToggle(private val parent: MsgShakeSubscriber) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        with(parent.activity.msg) {
            msgShake = checked
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    with(parent.activity.manager){
                        // Android fixes a channel's vibration once it is created, so the old
                        // channel is deleted and a new random id stored; if the delete throws, the
                        // id stays unchanged.
                        deleteNotificationChannel(parent.activity.msg.msgChannelId)
                        parent.activity.msg.msgChannelId = UUID.randomUUID().toString()
                    }
                } catch (e: Exception) {
                }
            }
        }
        parent.activity.saveMessageTip()
    }
}

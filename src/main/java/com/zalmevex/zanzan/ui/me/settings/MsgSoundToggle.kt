/*
 * Stores the message-sound switch state, replaces the message channel id on Android O and later,
 * then persists the settings.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.os.Build
import java.util.UUID

internal class MsgSoundToggle(private val parent: MsgSoundSubscriber) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        with(parent.activity.msg) {
            msgSound = checked
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    with(parent.activity.manager) {
                        // Sound shares msgChannelId with message vibration, so toggling either one
                        // replaces the same channel; if the delete throws, the id stays unchanged.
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

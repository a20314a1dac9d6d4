/*
 * Stores the new meet-sound switch state in the activity's message-tip settings and then saves
 * them.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.os.Build
import java.util.UUID

internal class MeetSoundToggleAction(private val handler: MeetSoundHandler) : (Boolean) -> Unit {
    override operator fun invoke(checked: Boolean) {
        handler.activity.msg.meetSound = checked
        // On API 26 and later a channel's sound cannot change once created, so the old channel is
        // deleted and a new random id assigned; if either step throws, the old id stays and saving
        // still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                handler.activity.manager.deleteNotificationChannel(handler.activity.msg.meetChannelId)
                handler.activity.msg.meetChannelId = UUID.randomUUID().toString()
            } catch (e: Exception) {

            }
        }
        handler.activity.saveMessageTip()
    }
}

/*
 * Looks up the system NotificationManager through GlobalConfig's context rather than through an
 * activity, repeating the lookup on each call.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.app.NotificationManager
import android.content.Context
import android.taobao.windvane.config.GlobalConfig

internal object NotificationManagerProvider : () -> NotificationManager {
    override operator fun invoke(): NotificationManager = GlobalConfig.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

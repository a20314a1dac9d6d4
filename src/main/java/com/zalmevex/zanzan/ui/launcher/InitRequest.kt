/*
 * Handles the init response by its status. On status 1 it stores the server clock offset and
 * refresh interval in AppConfig, then either offers an update or routes by login state. Any other
 * status shows the server message and opens sign-in. A failed request opens the splash screen
 * unless isSplash is set, and sign-in otherwise.
 */
package com.zalmevex.zanzan.ui.launcher

import android.widget.Toast
import app.config.AppConfig
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.Init
import com.zalmevex.zanzan.ui.login.data.model.VersionInfo
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Handles the init response: stores server data, offers an update or routes the user.
 */
class InitRequest(
    private val activity: LauncherActivity
) {

    fun setupInitRequest(receiver: CallbackObserver<BaseResponse<Init>>) {
        receiver.setOnNext {
                when (it.status) {
                    1 -> {
                        // Offset between server clock and local clock
                        AppConfig.serverTimeOffset = it.data.server_time - System.currentTimeMillis()
                        AppConfig.refreshInterval = it.data.updatetime
                        // Any nonzero is_update offers an update, and 2 marks it as required.
                        if (it.data.is_update != 0) {
                            val info = VersionInfo(
                                it.data.version,
                                it.data.version_code,
                                it.data.content,
                                it.data.title,
                                it.data.apk_url
                            )
                            // Kept on the activity so the dialog's later choices can still reach
                            // the version, forced flag and login state.
                            activity.versionInfo = info
                            activity.updateRequired = it.data.is_update == 2
                            activity.pendingLoginState = it.data.is_login
                            activity.showUpdateDialog(info, it.data.is_update == 2, it.data.is_login)
                        } else {
                            activity.routeByUserState(it.data.is_login)
                        }
                    }
                    else -> {
                        // Shows the server's message for any status other than 1 before sending
                        // the user to sign-in.
                        Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                        activity.navigateToSignIn()
                    }
                }

        }
        receiver.setOnError {
            // Chooses between the splash screen and sign-in using the activity's isSplash flag.
            if (!activity.isSplash) {
                activity.navigateToSplash()
            } else {
                activity.navigateToSignIn()
            }
        }
    }
}

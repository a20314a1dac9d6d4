package com.zalmevex.zanzan.ui.launcher

import com.zalmevex.zanzan.ui.login.UserSexActivity

/**
 * Opens the user sex screen after the delay and closes the launcher.
 */
class NavigateToUserSex(
    private val activity: LauncherActivity
) {
    /**
     * The emitted value is ignored; finishing keeps Back from returning here.
     */
    fun onDelayFinished(l: Long) {
        UserSexActivity.start(activity)
        activity.finish()
    }
}

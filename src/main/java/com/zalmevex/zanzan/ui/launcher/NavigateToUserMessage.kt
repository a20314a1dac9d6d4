package com.zalmevex.zanzan.ui.launcher

import com.zalmevex.zanzan.ui.login.UserMessaeActivity

/**
 * Opens the user message screen after the delay and closes the launcher.
 */
class NavigateToUserMessage(
    private val activity: LauncherActivity
) {
    /**
     * The emitted value is ignored; finishing keeps Back from returning here.
     */
    fun onDelayFinished(l: Long) {
        UserMessaeActivity.start(activity)
        activity.finish()
    }
}

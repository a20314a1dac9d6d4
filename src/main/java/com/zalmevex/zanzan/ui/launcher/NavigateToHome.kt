package com.zalmevex.zanzan.ui.launcher

import com.zalmevex.zanzan.ui.home.HomeActivity

/**
 * Opens the home screen after the delay and closes the launcher.
 */
class NavigateToHome(
    private val activity: LauncherActivity
) {
    /**
     * The emitted value is ignored; finishing keeps Back from returning here.
     */
    fun onDelayFinished(l: Long) {
        HomeActivity.start(activity)
        activity.finish()
    }
}

package com.zalmevex.zanzan.ui.launcher

/**
 * Opens the splash screen after the delay and closes the launcher.
 */
class NavigateToSplash(
    private val activity: LauncherActivity
) {
    /**
     * The emitted value is ignored; finishing keeps Back from returning here.
     */
    fun onDelayFinished(l: Long) {
        SplashActivity.start(activity)
        activity.finish()
    }
}

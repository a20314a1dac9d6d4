package com.zalmevex.zanzan.ui.launcher

import com.zalmevex.zanzan.ui.login.SignInActivity

/**
 * Opens the sign-in screen after the delay and closes the launcher.
 */
class NavigateToSignIn(
    private val activity: LauncherActivity
) {
    /**
     * The emitted value is ignored; finishing keeps Back from returning here.
     */
    fun onDelayFinished(l: Long) {
        SignInActivity.start(activity)
        activity.finish()
    }
}

package com.zalmevex.zanzan.ui.launcher

import com.zalmevex.zanzan.ui.login.SignInActivity
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Marks the splash as shown and opens the sign-in screen.
 */
class SignInSetup(
    private val activity: SplashActivity
) {
    fun setupSignInRequest(receiver: CallbackObserver<Unit>) {
        receiver.setOnNext {
            // Marked before leaving, so the splash counts as shown once the user continues.
            activity.markSplashShown()
            SignInActivity.start(activity)
            activity.finish()
        }
    }
}

/*
 * Reacts to an error thrown for the 'me' screen, using the activity held by its ProfileCallback.
 * The throwable is turned into an error response. Statuses 1040 through 1046 clear cached user
 * data, log out of NimManager, post a close-app event and go to SignInActivity. Any other status
 * only shows a short toast.
 */
package com.zalmevex.zanzan.ui.me

import android.widget.Toast
import com.zalmevex.zanzan.base.closeAppEvent
import com.zalmevex.zanzan.ui.login.SignInActivity
import com.zalmevex.zanzan.util.ErrorHandler
import com.zalmevex.zanzan.util.NimManager
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache

class MeLoginErrorHandler(private val parent: ProfileCallback) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onLoginError(it)
    }

    fun onLoginError(it: Throwable) {
        when (ErrorHandler.toErrorResponse(it).status) {
            1040, 1041, 1042, 1043, 1044, 1045, 1046 -> {
                UserCache.clearUserData(parent.activity)
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(parent.activity)
                // After sign-in is started, this activity is finished.
                parent.activity.finish()
            }
            else -> Toast.makeText(parent.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
        }
    }
}

package com.zalmevex.zanzan.ui.me

import android.widget.Toast
import com.zalmevex.zanzan.base.closeAppEvent
import com.zalmevex.zanzan.ui.login.SignInActivity
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.NimManager
import com.zalmevex.zanzan.util.ErrorHandler

/**
 * Maps a failed request to an error status. Codes 1040 through 1046 are all treated as session
 * loss and force a full sign-out.
 */
internal class LogoutErrorHandler(private val owner: LogoutRequestHandler) : ((Throwable) -> Unit){
    override fun invoke(it: Throwable) {
        // toErrorResponse turns the throwable into a status, and any status not listed below falls
        // through to the toast.
        val errorResponse = ErrorHandler.toErrorResponse(it)
        // The status is taken from the error, not from a reply; only these seven codes sign the
        // user out.
        when (errorResponse.status) {
            1040 ->{
                // The same sequence as a successful logout: clear data, end the session, post the
                // close event, open sign-in, finish.
                UserCache.clearUserData(owner.activity)
                // The IM logout comes after clearing stored data and before the close event, the
                // same order DataLoadErrorHandler uses.
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            // 1041 through 1046 repeat the 1040 steps unchanged, so a change to one case must be
            // made in all seven.
            1041->{
                UserCache.clearUserData(owner.activity)
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1042->{
                UserCache.clearUserData(owner.activity)
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1043->{
                UserCache.clearUserData(owner.activity)
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1044->{
                UserCache.clearUserData(owner.activity)
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1045->{
                UserCache.clearUserData(owner.activity)
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1046->{
                UserCache.clearUserData(owner.activity)
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            else ->{
                // 其他错误
                Toast.makeText(owner.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

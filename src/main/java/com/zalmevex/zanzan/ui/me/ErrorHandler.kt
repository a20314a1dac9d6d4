package com.zalmevex.zanzan.ui.me

import android.widget.Toast
import com.zalmevex.zanzan.base.closeAppEvent
import com.zalmevex.zanzan.ui.login.SignInActivity
import com.zalmevex.zanzan.util.RxBus as AppEventBus
import com.zalmevex.zanzan.util.UserCache as UserDataStore
import com.zalmevex.zanzan.util.NimManager as SessionManager
import com.zalmevex.zanzan.util.ErrorHandler as ErrorUtil

/**
 * Maps a failed request to an error status. Codes 1040 through 1046 are all treated as session
 * loss and force a full sign-out.
 */
internal class ErrorHandler(private val owner: ShareRequestHandler) : ((Throwable) -> Unit){
    override fun invoke(it: Throwable) {
        val errorResponse = ErrorUtil.toErrorResponse(it)
        when (errorResponse.status) {
            1040 ->{
                // The same sequence as a successful logout: clear data, end the session, post the
                // close event, open sign-in, finish.
                UserDataStore.clearUserData(owner.activity)
                SessionManager.getInstance().logout2()
                AppEventBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1041->{
                UserDataStore.clearUserData(owner.activity)
                SessionManager.getInstance().logout2()
                AppEventBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1042->{
                UserDataStore.clearUserData(owner.activity)
                SessionManager.getInstance().logout2()
                AppEventBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1043->{
                UserDataStore.clearUserData(owner.activity)
                SessionManager.getInstance().logout2()
                AppEventBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1044->{
                UserDataStore.clearUserData(owner.activity)
                SessionManager.getInstance().logout2()
                AppEventBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1045->{
                UserDataStore.clearUserData(owner.activity)
                SessionManager.getInstance().logout2()
                AppEventBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1046->{
                UserDataStore.clearUserData(owner.activity)
                SessionManager.getInstance().logout2()
                AppEventBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            else ->{
                // 其他错误
                val toast = Toast.makeText(owner.activity, ErrorUtil.getErrorMessage(it), Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }
}

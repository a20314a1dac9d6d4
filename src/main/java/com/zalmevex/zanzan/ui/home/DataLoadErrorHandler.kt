/*
 * Handles a failed home data load by mapping the throwable to a response status. Statuses 1040
 * through 1046 sign the user out and send them back to sign-in. Any other error shows a short
 * toast.
 */
package com.zalmevex.zanzan.ui.home

import android.widget.Toast
import com.zalmevex.zanzan.base.closeAppEvent
import com.zalmevex.zanzan.ui.login.SignInActivity
import com.zalmevex.zanzan.util.ErrorHandler
import com.zalmevex.zanzan.util.NimManager
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache

/**
 * 错误处理器
 */
internal class DataLoadErrorHandler(private val parent: DataLoadSubscriber) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        when (ErrorHandler.toErrorResponse(it).status) {
            1040, 1041, 1042, 1043, 1044, 1045, 1046 -> {
                // The cached user data and the messaging login are cleared before sign-in starts,
                // and then this home activity finishes.
                UserCache.clearUserData(parent.activity)
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(parent.activity)
                parent.activity.finish()
            }
            else -> {
                // While home is paused the toast is skipped, so background errors pass silently.
                if (!parent.activity.paused) {
                    Toast.makeText(parent.activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}

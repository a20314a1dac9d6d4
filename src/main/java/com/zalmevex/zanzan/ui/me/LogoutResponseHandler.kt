/*
 * Handles the logout reply wired in by LogoutRequestHandler and uses the response status to decide
 * whether to end the session or just report the server message. Ending the session runs these
 * steps in order: clear cached user data, log out of NimManager, post closeAppEvent(true) on
 * RxBus, open SignInActivity and finish MeActivity.
 */
package com.zalmevex.zanzan.ui.me

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.base.closeAppEvent
import com.zalmevex.zanzan.ui.login.SignInActivity
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.NimManager

internal class LogoutResponseHandler(private val owner: LogoutRequestHandler) : ((BaseResponse<String>) -> Unit){
    override fun invoke(it: BaseResponse<String>) {
        // Statuses 1, 1044 and 1046 run identical session-ending steps; any other status leaves
        // the user signed in.
        when (it.status) {
            1 ->{
                UserCache.clearUserData(owner.activity)
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1044 ->{
                UserCache.clearUserData(owner.activity)
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            1046 ->{
                UserCache.clearUserData(owner.activity)
                NimManager.getInstance().logout()
                RxBus.post(closeAppEvent(true))
                SignInActivity.start(owner.activity)
                owner.activity.finish()
            }
            else ->{
                // Every other status only shows the server's message text.
                Toast.makeText(owner.activity, it.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

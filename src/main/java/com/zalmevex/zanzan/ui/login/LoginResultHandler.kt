/*
 * Consumes the sign-in result, a pair of access-token response and user profile. On status 1 it
 * saves both to UserCache, posts SignEvent(true) and logs into the NIM SDK with the returned im_id
 * and im_token. It then chooses the next screen: UserSexActivity when sex is 0; otherwise
 * UserMessaeActivity if nickname or headimg is null or blank; otherwise HomeActivity. The current
 * activity is finished in each of these cases. Status 900 toasts the server message and resets the
 * code fields. Any other status only toasts the message.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.home.HomeActivity
import com.zalmevex.zanzan.ui.login.data.model.AccessToken
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.NimManager
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.netease.nimlib.sdk.auth.LoginInfo

class LoginResultHandler(private val parent: SignCodeRequestBuilder) : (Pair<BaseResponse<AccessToken>, UserProfile>) -> Unit {
    override fun invoke(pair: Pair<BaseResponse<AccessToken>, UserProfile>) {
        when (pair.first.status) {
            1 -> {
                UserCache.saveUserProfile(parent.activity, pair.second)
                UserCache.saveAccessToken(parent.activity, pair.first.data)
                RxBus.post(SignEvent(true))
                NimManager.getInstance().login(LoginInfo(pair.first.data.im_id, pair.first.data.im_token))
                val sex = pair.second.sex
                // A null sex takes the same path as a non-zero value, so only an explicit 0 leads
                // to UserSexActivity.
                if (sex == null || sex != 0) {
                    val nickname = pair.second.nickname
                    if (nickname == null || nickname.isBlank()) {
                        UserMessaeActivity.start(parent.activity)
                        parent.activity.finish()
                    } else {
                        val headimg = pair.second.headimg
                        if (headimg == null || headimg.isBlank()) {
                            UserMessaeActivity.start(parent.activity)
                            parent.activity.finish()
                        } else {
                            HomeActivity.start(parent.activity)
                            parent.activity.finish()
                        }
                    }
                } else {
                    UserSexActivity.start(parent.activity)
                    parent.activity.finish()
                }
            }
            900 -> {
                Toast.makeText(parent.activity, pair.first.message, Toast.LENGTH_SHORT).show()
                // Clears all four code fields and puts focus back on the first one, so the code is
                // entered again from the start.
                parent.activity.etCode4!!.setText("")
                parent.activity.etCode3!!.setText("")
                parent.activity.etCode2!!.setText("")
                parent.activity.etCode1!!.setText("")
                parent.activity.etCode1!!.requestFocus()
            }
            else -> {
                Toast.makeText(parent.activity, pair.first.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/*
 * Handles the server reply to a nickname change. A status other than 1 only shows the server's
 * message in a toast. Status 1 copies outer.nickname into the in-memory user, the name view, the
 * saved profile and the NIM user info, in that order.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.widget.TextView
import android.widget.Toast
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.UserCache
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum

class NicknameResponseHandler(private val outer: NicknameUpdateBlock) : (BaseResponse<String>) -> Unit {
    override fun invoke(p1: BaseResponse<String>): Unit = onResponse(p1)
    fun onResponse(response: BaseResponse<String>) {
        if (response.status != 1) {
            Toast.makeText(outer.activity, response.message, Toast.LENGTH_SHORT).apply { show() }
        } else {
            outer.activity.user.nickname = outer.nickname
            outer.activity.findViewById<TextView>(R.id.nameView).text = outer.nickname
            // Saving runs after user.nickname is set, so the stored profile carries the new name.
            UserCache.saveUserProfile(outer.activity, outer.activity.user)
            // The map holds only the Name field, so only that field is passed to NIM's
            // UserService.
            val params = HashMap<UserInfoFieldEnum, Any?>()
            params[UserInfoFieldEnum.Name] = outer.nickname
            NIMClient.getService(UserService::class.java).updateUserInfo(params)
        }
    }
}

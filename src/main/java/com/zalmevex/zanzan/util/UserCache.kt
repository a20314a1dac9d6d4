/*
 * Keeps the signed-in user's profile and access token as Gson JSON in preferences under
 * "userProfile" and "accessToken", read and written through PreferenceDelegate local properties.
 * Saving a profile also pushes its nickname and avatar to the NIM user service. Login status is
 * derived from the stored token, and clearUserData resets both keys to the empty default.
 */
package com.zalmevex.zanzan.util

import android.content.Context
import com.google.gson.Gson
import com.zalmevex.zanzan.ui.login.data.model.AccessToken
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum

object UserCache {

    private val gson by lazy { Gson() }

    fun saveUserProfile(context: Context, userProfile: UserProfile) {
        val map = HashMap<UserInfoFieldEnum, Any?>()
        map[UserInfoFieldEnum.Name] = userProfile.nickname
        map[UserInfoFieldEnum.AVATAR] = userProfile.headimg
        NIMClient.getService(UserService::class.java).updateUserInfo(map)
        var profileJson by PreferenceDelegate(context, "userProfile", "")
        profileJson = gson.toJson(userProfile)
    }

    fun loadUserProfile(context: Context): UserProfile {
        val profileJson by PreferenceDelegate(context, "userProfile", "")
        // An empty stored string makes Gson return null, so a default UserProfile is returned
        // instead.
        return gson.fromJson(profileJson, UserProfile::class.java) ?: UserProfile()
    }

    /**
     * 登录状态判断
     */
    fun isLoggedIn(context: Context): Boolean {

        return loadAccessToken(context).run {
            access_token.isNotBlank() && im_id.isNotBlank()
        }
    }

    fun clearUserData(context: Context) {
        var profileJson by PreferenceDelegate(context, "userProfile", "")
        profileJson = ""
        var accessTokenJson by PreferenceDelegate(context, "accessToken", "")
        // Both keys go back to the empty default, which the load methods turn into new default
        // objects.
        accessTokenJson = ""
    }

    fun saveAccessToken(context: Context, accessToken: AccessToken) {
        var accessTokenJson by PreferenceDelegate(context, "accessToken", "")
        accessTokenJson = gson.toJson(accessToken)
    }

    fun loadAccessToken(context: Context): AccessToken {
        val accessTokenJson by PreferenceDelegate(context, "accessToken", "")
        return gson.fromJson(accessTokenJson, AccessToken::class.java) ?: AccessToken()
    }
}

/*
 * Builds a new UserApiClient on every call from the application's login repository and the access
 * token in UserCache. The token is re-read each time, not held by this object.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.user.UserApiClient
import com.zalmevex.zanzan.util.UserCache

class AvatarApiClientProvider(private val activity: UpdataErrorAvatarActivity) : () -> UserApiClient {
    override fun invoke(): UserApiClient {
        val repo = ZanZanApplication.from(activity).loginRepository
        val token = UserCache.loadAccessToken(activity).access_token
        return UserApiClient(repo, token)
    }
}

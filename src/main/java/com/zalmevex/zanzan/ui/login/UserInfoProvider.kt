/*
 * Builds a new UserApiClient on every call. It uses the application's login repository and the
 * access token cached at that moment, so a token changed later is picked up.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.user.UserApiClient
import com.zalmevex.zanzan.util.UserCache

internal class UserInfoProvider(private val activity: AuthCostActivity) : () -> UserApiClient {
    override fun invoke(): UserApiClient {
        return UserApiClient(
            ZanZanApplication.from(activity).loginRepository,
            UserCache.loadAccessToken(activity).access_token
        )
    }
}

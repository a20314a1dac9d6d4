package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.user.UserApiClient
import com.zalmevex.zanzan.util.UserCache

/**
 * Builds the view model with the token present when it is invoked; a later token change is not
 * picked up.
 */
internal class UserApiClientFactory(private val activity: MeActivity) : () -> UserApiClient {
    override fun invoke(): UserApiClient {
        // This needs a live MeActivity, because the repository and the token are both looked up
        // through it.
        return UserApiClient(ZanZanApplication.from(activity).loginRepository, UserCache.loadAccessToken(activity).access_token)
    }
}

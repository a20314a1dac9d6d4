/*
 * Supplies a new UserApiClient on each call, built from the application's login repository and the
 * access token cached for the activity.
 */
package com.zalmevex.zanzan.ui.makemonkey

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.user.UserApiClient
import com.zalmevex.zanzan.util.UserCache

class MakeMoneyApiClientFactory(private val activity: MakeMoneyActivity) : () -> UserApiClient {
    override fun invoke(): UserApiClient {
        // The token is read from the cache at call time, so each client carries the token saved
        // most recently.
        return UserApiClient(ZanZanApplication.from(activity).loginRepository, UserCache.loadAccessToken(activity).access_token)
    }
}

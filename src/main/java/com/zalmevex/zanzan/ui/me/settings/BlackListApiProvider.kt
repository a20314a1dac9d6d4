/*
 * Supplies a UserApiClient for the black-list screen, built from the application's login
 * repository and the access token that UserCache loads.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.user.UserApiClient
import com.zalmevex.zanzan.util.UserCache

internal class BlackListApiProvider(private val activity: BlackListActivity) : () -> UserApiClient {
    override fun invoke(): UserApiClient = UserApiClient(ZanZanApplication.from(activity).loginRepository, UserCache.loadAccessToken(activity).access_token)
}

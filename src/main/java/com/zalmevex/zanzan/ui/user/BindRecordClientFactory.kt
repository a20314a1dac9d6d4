/*
 * Supplies a new UserApiClient on each call, pairing the application's login repository with the
 * access token that UserCache loads for this activity.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.util.UserCache

internal class BindRecordClientFactory(private val activity: BindRecordActivity) : () -> UserApiClient {

    override fun invoke(): UserApiClient {
        return UserApiClient(
                ZanZanApplication.from(activity).loginRepository,
                UserCache.loadAccessToken(activity).access_token
        )
    }
}

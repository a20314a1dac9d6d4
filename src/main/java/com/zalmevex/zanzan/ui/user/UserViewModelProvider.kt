/*
 * Creates a UserApiClient from the application's loginRepository and the access token cached for
 * the activity, read at each call.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.util.UserCache

internal
class UserViewModelProvider(
    private val activity: UserCenterActivity
) : Function0<UserApiClient> {
    override operator fun invoke()
        = UserApiClient(ZanZanApplication.from(activity).loginRepository,
        UserCache.loadAccessToken(activity).access_token)
}

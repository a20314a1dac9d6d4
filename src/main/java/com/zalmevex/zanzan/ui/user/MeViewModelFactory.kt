/*
 * Creates a MeRequester from the application's me repository and the access token cached for the
 * activity, reading the token again at each invocation.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.UserCache

internal class MeViewModelFactory(private val activity: UserCenterActivity) : () -> MeRequester {

    override fun invoke(): MeRequester {
        return MeRequester(
            ZanZanApplication.from(activity).meRepository,
            UserCache.loadAccessToken(activity).access_token
        )
    }
}

/*
 * Builds a MeRequester from the application's me repository and the cached access token, which is
 * read again on every call.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.UserCache

internal class AuthCostProvider(private val activity: AuthCostActivity) : () -> MeRequester {
    override fun invoke(): MeRequester {
        return MeRequester(ZanZanApplication.from(activity).meRepository, UserCache.loadAccessToken(activity).access_token)
    }
}

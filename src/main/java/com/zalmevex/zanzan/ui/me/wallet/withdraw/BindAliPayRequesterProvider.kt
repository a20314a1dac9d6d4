/*
 * Creates a MeRequester for the bind screen from the application's meRepository and the user's
 * cached access token; each invocation calls loadAccessToken anew and builds a new requester.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.UserCache

internal class BindAliPayRequesterProvider(private val activity: BindAliPayActivity) : () -> MeRequester {
    override fun invoke(): MeRequester {
        return MeRequester(
            repository = ZanZanApplication.from(activity).meRepository,
            accessToken = UserCache.loadAccessToken(activity).access_token
        )
    }
}

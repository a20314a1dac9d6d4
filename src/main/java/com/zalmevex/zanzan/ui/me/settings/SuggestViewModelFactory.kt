/*
 * Builds a new MeRequester each time it is invoked. It uses the application's meRepository and the
 * access token loaded from UserCache for the activity, so each requester uses whichever token is
 * cached at that moment.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.UserCache

internal class SuggestViewModelFactory(private val activity: SubmitSuggestActivity) : () -> MeRequester {
    override fun invoke(): MeRequester {
        return MeRequester(
            ZanZanApplication.from(activity).meRepository,
            UserCache.loadAccessToken(activity).access_token
        )
    }
}

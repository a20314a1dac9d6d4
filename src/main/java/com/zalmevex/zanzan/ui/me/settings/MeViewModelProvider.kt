/*
 * Builds a MeRequester for EditPhoneActivity from the application's meRepository and the access
 * token, which is read from UserCache each time the provider is invoked.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.UserCache

internal class MeViewModelProvider(private val activity: EditPhoneActivity) : () -> MeRequester {
    override operator fun invoke(): MeRequester {
        val repository = ZanZanApplication.from(activity).meRepository
        return MeRequester(repository, UserCache.loadAccessToken(activity).access_token)
    }

}

/*
 * Supplies a MeRequester for the black-list screen, built from the application's me repository and
 * the access token stored in UserCache.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.UserCache

internal class BlackListRepoProvider(private val activity: BlackListActivity) : () -> MeRequester {
    override fun invoke(): MeRequester = MeRequester(ZanZanApplication.from(activity).meRepository, UserCache.loadAccessToken(activity).access_token)
}

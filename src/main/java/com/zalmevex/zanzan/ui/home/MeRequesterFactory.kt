/*
 * Creates a MeRequester on each call from the application's meRepository and the access token
 * cached for the home activity.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.UserCache

class MeRequesterFactory(private val activity: HomeActivity) : Function0<MeRequester> {

    override fun invoke(): MeRequester =
            MeRequester(
                    ZanZanApplication.from(activity).meRepository,
                    UserCache.loadAccessToken(activity).access_token
            )
}

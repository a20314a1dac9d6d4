/*
 * Builds a MeRequester on demand: each invoke creates a new one from the application's
 * meRepository and the access token that UserCache holds for the activity.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.UserCache

class ProfileApiProvider(private val activity: UpdataErrorAvatarActivity) : Function0<MeRequester> {
    override fun invoke(): MeRequester {
        return MeRequester(
            ZanZanApplication.from(activity).meRepository,
            UserCache.loadAccessToken(activity).access_token
        )
    }
}

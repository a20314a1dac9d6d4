/*
 * Builds a new MeRequester on each call, pairing the application's meRepository with the access
 * token that UserCache loads for this activity.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.UserCache

class RechargeRequestFactory(private val activity: RechargeActivity) :
    () -> MeRequester {
    override fun invoke(): MeRequester {
        return MeRequester(
            ZanZanApplication.from(activity).meRepository,
            UserCache.loadAccessToken(activity).access_token
        )
    }
}

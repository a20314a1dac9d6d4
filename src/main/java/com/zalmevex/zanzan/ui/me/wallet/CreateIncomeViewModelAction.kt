/*
 * Builds the MeRequester that InComeActivity uses as its lazy viewModel, from the application's
 * meRepository and the access token that UserCache loads at that moment.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.UserCache

internal class CreateIncomeViewModelAction(private val activity: InComeActivity) : Function0<MeRequester> {

    override fun invoke(): MeRequester {
        return MeRequester(
                repository = ZanZanApplication.from(activity).meRepository,
                accessToken = UserCache.loadAccessToken(activity).access_token)
    }
}

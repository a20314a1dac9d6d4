/*
 * Builds a UserApiClient from the application's login repository and the cached access token. The
 * token is read each time invoke runs.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.util.UserCache

internal class ReportViewModelProvider(private val activity:ReportActivity):()-> UserApiClient {
    override fun invoke(): UserApiClient {
        return UserApiClient(ZanZanApplication.from(activity).loginRepository, UserCache
            .loadAccessToken(activity).access_token)
    }

}

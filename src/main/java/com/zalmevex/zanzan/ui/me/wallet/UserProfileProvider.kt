/*
 * Supplies the cached user profile on demand by loading it from UserCache, using the income
 * activity as context.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.UserCache

internal class UserProfileProvider(private val activity: InComeActivity) : Function0<UserProfile> {
    override fun invoke(): UserProfile {
        return UserCache.loadUserProfile(activity)
    }
}

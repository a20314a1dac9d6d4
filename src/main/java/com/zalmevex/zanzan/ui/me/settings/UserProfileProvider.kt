/*
 * Loads the cached UserProfile for EditPhoneActivity from UserCache, reading it again on every
 * invocation.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.UserCache

internal class UserProfileProvider(private val activity: EditPhoneActivity) : () -> UserProfile {
    override operator fun invoke(): UserProfile = UserCache.loadUserProfile(activity)
}

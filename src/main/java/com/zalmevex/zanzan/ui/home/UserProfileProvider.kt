/*
 * Reads the cached user profile for the home activity on each call, and the result may be null.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.UserCache

class UserProfileProvider(private val activity: HomeActivity) : Function0<UserProfile?> {
    override fun invoke(): UserProfile? = UserCache.loadUserProfile(activity)
}

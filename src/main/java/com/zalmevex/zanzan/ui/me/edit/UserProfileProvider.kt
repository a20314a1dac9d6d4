/*
 * Loads the user profile from UserCache, using the activity as context, on every invocation.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.UserCache

internal class UserProfileProvider(
    val activity: EditMeMessageActivity
) : () -> UserProfile {
    override fun invoke(): UserProfile {
        return UserCache.loadUserProfile(activity)
    }
}

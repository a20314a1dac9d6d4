/*
 * Returns the cached profile's pics_data, or an empty array when pics_data is null.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.UserCache

internal class UploadPicsProvider(private val activity: UpdataErrorAvatarActivity) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return UserCache.loadUserProfile(activity).pics_data ?: arrayOf()
    }
}

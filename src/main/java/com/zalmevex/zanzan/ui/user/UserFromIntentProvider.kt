/*
 * Reads the MainUser parcelable stored under the "data" extra of the activity's intent.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.home.data.model.MainUser

internal
class UserFromIntentProvider(
    private val activity: UserCenterActivity
) : Function0<MainUser> {
    override operator fun invoke() = activity.intent
        .getParcelableExtra<MainUser>("data")
}

/*
 * Refreshes three status fields of the activity's in-memory profile from UserCache whenever
 * invoked with an AvatarAuthEvent; ApplyProfileStatusCallback creates it, and invoke forwards to
 * applyProfileStatus.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.ui.login.AvatarAuthEvent
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.UserCache

class ApplyProfileStatusAction(val parent: ApplyProfileStatusCallback) : (AvatarAuthEvent) -> Unit {

  // Copies the cached status fields into the activity's current profile.
  fun applyProfileStatus(it: AvatarAuthEvent) {
    val user: UserProfile = UserCache.loadUserProfile(parent.activity)
    // Throws NullPointerException if the activity has no profile loaded yet.
    parent.activity.userProfile!!.FCstatus = user.FCstatus
    parent.activity.userProfile!!.FVpay = user.FVpay
    parent.activity.userProfile!!.FVstatus = user.FVstatus
  }

  override fun invoke(it: AvatarAuthEvent) = applyProfileStatus(it)

}

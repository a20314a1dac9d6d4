/*
 * Opens UserSexActivity only while the user's sex is still 0; once it is set, clicks do nothing.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.ui.login.UserSexActivity

internal class SexPickerHandler(
    val parent: SexPickerSubscriber
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        if (parent.activity.user.sex == 0) {
            UserSexActivity.start(parent.activity, 1)
        }
    }
}

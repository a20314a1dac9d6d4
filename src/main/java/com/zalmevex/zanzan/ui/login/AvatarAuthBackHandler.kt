/*
 * Starts the home screen and then finishes the parent's activity, so that activity is removed from
 * the back stack.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.home.HomeActivity

internal class AvatarAuthBackHandler(private val parent: AvatarAuthBackSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        HomeActivity.start(parent.activity)
        parent.activity.finish()
    }

}

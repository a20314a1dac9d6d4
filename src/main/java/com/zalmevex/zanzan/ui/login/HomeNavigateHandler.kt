/*
 * Opens the home screen from the confirm activity, then finishes that activity so it is removed
 * from the stack.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.home.HomeActivity

internal class HomeNavigateHandler(private val parent: AvatarAuthHomeSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        HomeActivity.start(parent.activity)
        parent.activity.finish()
    }

}

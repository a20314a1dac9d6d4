/*
 * Opens AuthCostActivity from the confirm activity held by its AvatarAuthCostSubscriber each time
 * it is invoked.
 */
package com.zalmevex.zanzan.ui.login

internal class AuthCostNavigateHandler(private val parent: AvatarAuthCostSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        AuthCostActivity.start(parent.activity)
    }

}

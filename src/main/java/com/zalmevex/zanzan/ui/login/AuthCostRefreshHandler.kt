/*
 * Reloads the activity's login status each time it is invoked.
 */
package com.zalmevex.zanzan.ui.login

internal class AuthCostRefreshHandler(private val parent: AuthCostSubscriber) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        parent.activity.loadLoginStatus()
    }
}

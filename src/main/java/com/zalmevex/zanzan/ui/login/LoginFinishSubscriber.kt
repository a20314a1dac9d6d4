/*
 * Finishes the parent subscriber's activity each time it is invoked.
 */
package com.zalmevex.zanzan.ui.login

internal class LoginFinishSubscriber(private val parent: AuthCostFinishSubscriber) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        parent.activity.finish()
    }
}

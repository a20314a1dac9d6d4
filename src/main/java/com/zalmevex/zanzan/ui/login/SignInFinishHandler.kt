/*
 * Closes the sign-in activity whenever a SignEvent reaches this handler.
 */
package com.zalmevex.zanzan.ui.login

internal class SignInFinishHandler(private val parent: SignInResultSubscriber) : (SignEvent) -> Unit {
    override fun invoke(it: SignEvent) {
        parent.activity.finish()
    }

}

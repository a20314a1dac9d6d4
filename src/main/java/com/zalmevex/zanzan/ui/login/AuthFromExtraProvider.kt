/*
 * Reads the intent's "FROM" int extra for AuthCostActivity, defaulting to 0.
 */
package com.zalmevex.zanzan.ui.login

internal class AuthFromExtraProvider(private val activity: AuthCostActivity) : () -> Int {

    override fun invoke() = activity.intent.getIntExtra("FROM",0)
}

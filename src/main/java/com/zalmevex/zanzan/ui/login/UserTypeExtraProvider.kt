/*
 * Reads the intent's "TYPE" int extra, defaulting to 0 when absent.
 */
package com.zalmevex.zanzan.ui.login

internal class UserTypeExtraProvider(private val activity: UserSexActivity) : () -> Int {

    override fun invoke() = activity.intent.getIntExtra("TYPE",0)
}

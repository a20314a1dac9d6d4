/*
 * Creates a new LoginRepository on each call, wrapping the application-level loginRepository for
 * the user message activity.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.ZanZanApplication

internal class UserMessageModelProvider(private val activity: UserMessaeActivity) : () -> LoginRepository {
    override fun invoke(): LoginRepository {
        return LoginRepository(ZanZanApplication.from(activity).loginRepository)
    }

}

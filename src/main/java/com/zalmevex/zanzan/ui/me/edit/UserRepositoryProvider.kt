/*
 * Builds a new LoginRepository that wraps the application's shared loginRepository, found through
 * ZanZanApplication.from on the activity.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.login.LoginRepository

internal class UserRepositoryProvider(
    val activity: EditMeMessageActivity
) : () -> LoginRepository {
    override fun invoke(): LoginRepository {
        return LoginRepository(ZanZanApplication.from(activity).loginRepository)
    }
}

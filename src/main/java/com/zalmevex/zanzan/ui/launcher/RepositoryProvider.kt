/*
 * Works as a factory function: each invoke wraps the application's loginRepository in a new
 * LoginRepository, so every call returns a separate instance.
 */
package com.zalmevex.zanzan.ui.launcher

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.login.LoginRepository

/**
 * Creates the login repository from the application's dependencies.
 */
class RepositoryProvider(
    private val activity: LauncherActivity
) : () -> LoginRepository {
    override fun invoke(): LoginRepository {
        return ZanZanApplication.from(activity).loginRepository.run {
            LoginRepository(this)
        }
    }
}

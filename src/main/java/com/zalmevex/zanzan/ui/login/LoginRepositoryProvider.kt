package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.ZanZanApplication

internal class LoginRepositoryProvider(private val activity: UpdataErrorAvatarActivity) : () -> LoginRepository {

    /**
     * Wraps the application's shared login repository in a new LoginRepository per call.
     */
    override fun invoke() = ZanZanApplication.from(activity).loginRepository.let(::LoginRepository)
}

package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.ZanZanApplication

internal class UserSexRepositoryProvider(private val activity: UserSexActivity) : () -> LoginRepository {

    /**
     * Creates a new wrapper around the application's shared login repository on each call.
     */
    override fun invoke() = ZanZanApplication.from(activity).loginRepository.let(::LoginRepository)
}

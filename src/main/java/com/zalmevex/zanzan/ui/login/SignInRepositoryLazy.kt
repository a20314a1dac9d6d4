package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.ZanZanApplication

internal class SignInRepositoryLazy(private val activity: SignInActivity): () -> LoginRepository {

    override fun invoke(): LoginRepository {
        // Builds the view model from the application's login repository when first needed.
        return LoginRepository(ZanZanApplication.from(activity).loginRepository)
    }
}

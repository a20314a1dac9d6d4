package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.ZanZanApplication

internal class SignInRepositoryLazy(private val activity: SignInActivity): () -> LoginViewModel {

    override fun invoke(): LoginViewModel {
        // Builds the view model from the activity's repository component when first needed.
        return LoginViewModel(ZanZanApplication.from(activity).repositoryComponent())
    }
}

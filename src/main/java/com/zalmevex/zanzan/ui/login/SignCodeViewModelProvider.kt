/*
 * Each call builds a new LoginRepository that wraps the application's loginRepository, found
 * through ZanZanApplication.from.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.ZanZanApplication

internal class SignCodeViewModelProvider(val activity: SignCodeActivity) : Function0<LoginRepository> {
    override fun invoke(): LoginRepository {
        return LoginRepository(ZanZanApplication.from(activity).loginRepository)
    }
}

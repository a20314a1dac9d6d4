package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.home.HomeActivity

internal class LoginSuccessHandler(private val parent: UploadErrorSubscriber) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        handleSuccess(p1)
    }
    private fun handleSuccess(unit: Unit) {
        // Home is started while the activity is still alive, and it is finished only afterwards.
        HomeActivity.start(parent.activity)
        parent.activity.finish()
    }
}

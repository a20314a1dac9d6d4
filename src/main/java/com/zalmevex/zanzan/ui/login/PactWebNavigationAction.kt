package com.zalmevex.zanzan.ui.login

import app.config.AppConfig
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.home.WebActivity

internal class PactWebNavigationAction(private val parent: Code1Subscriber) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        // Opens the agreement page titled with the text_sign_pact_2 string resource.
        WebActivity.start(parent.activity,parent.activity.resources.getString(R.string.text_sign_pact_2),AppConfig.agreementUrl)
    }
}

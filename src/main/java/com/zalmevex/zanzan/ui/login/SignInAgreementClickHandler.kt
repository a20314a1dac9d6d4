/*
 * Opens the agreement page in WebActivity, titled with a string resource and pointed at the
 * configured agreement URL.
 */
package com.zalmevex.zanzan.ui.login

import app.config.AppConfig
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.home.WebActivity

internal class SignInAgreementClickHandler(private val parent: SignInAgreementSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        WebActivity.start(parent.activity, parent.activity.resources.getString(R.string.text_sign_pact_2), AppConfig.agreementUrl)
    }

}

/*
 * Each received Unit event triggers requestVerifyCode on the builder's activity.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

internal class BindAliPaySendCodeClickHandler(private val owner: BindAliPaySendCodeBuilder) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        owner.activity.requestVerifyCode()
    }
}

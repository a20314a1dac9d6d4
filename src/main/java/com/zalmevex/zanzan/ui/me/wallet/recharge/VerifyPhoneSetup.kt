/*
 * Binds an observer so that each emitted Unit opens BindAliPayActivity through BindAliPayAction,
 * which reads this setup's activity field.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import com.zalmevex.zanzan.util.CallbackObserver

class VerifyPhoneSetup(internal val activity: VerifyPhoneActivity) :
    (CallbackObserver<Unit>) -> Unit {
    override fun invoke(verify: CallbackObserver<Unit>) {
        this.bindVerify(verify)
    }

    private fun bindVerify(verify: CallbackObserver<Unit>) {
        verify.setOnNext(BindAliPayAction(this))
    }
}

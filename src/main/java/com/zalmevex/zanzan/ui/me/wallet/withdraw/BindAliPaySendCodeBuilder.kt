/*
 * Registers an onNext handler on a Unit-emitting CallbackObserver so that each event asks
 * BindAliPayActivity to request a verification code.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import com.zalmevex.zanzan.util.CallbackObserver

internal class BindAliPaySendCodeBuilder(
    val activity: BindAliPayActivity
) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        configureSendCode(observer)
    }
}

private fun BindAliPaySendCodeBuilder.configureSendCode(observer: CallbackObserver<Unit>) = with(observer) {
    setOnNext(BindAliPaySendCodeClickHandler(this@configureSendCode))
}

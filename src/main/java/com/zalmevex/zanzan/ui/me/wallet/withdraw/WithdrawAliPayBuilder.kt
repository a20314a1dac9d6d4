/*
 * Sets the onNext handler of a Unit-emitting observer on WithdrawActivity so that each event opens
 * the Alipay binding screen via WithdrawAliPayClickHandler.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import com.zalmevex.zanzan.util.CallbackObserver

internal class WithdrawAliPayBuilder(
    val activity: WithdrawActivity
) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        configureAliPayClick(observer)
    }
}

private fun WithdrawAliPayBuilder.configureAliPayClick(observer: CallbackObserver<Unit>) = with(observer) {
    setOnNext(WithdrawAliPayClickHandler(this@configureAliPayClick))
}

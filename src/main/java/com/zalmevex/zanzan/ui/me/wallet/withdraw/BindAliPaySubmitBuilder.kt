/*
 * Attaches BindAliPaySubmitClickHandler as the onNext handler of a Unit-emitting observer, so each
 * event validates the form and may submit the bind.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import com.zalmevex.zanzan.util.CallbackObserver

internal class BindAliPaySubmitBuilder(
    val activity: BindAliPayActivity
) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        configureSubmit(observer)
    }
}

private fun BindAliPaySubmitBuilder.configureSubmit(observer: CallbackObserver<Unit>) = with(observer) {
    setOnNext(BindAliPaySubmitClickHandler(this@configureSubmit))
}

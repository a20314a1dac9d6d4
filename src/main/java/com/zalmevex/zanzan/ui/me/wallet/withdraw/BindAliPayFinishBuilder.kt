/*
 * Wires a Unit-emitting CallbackObserver so that each onNext closes BindAliPayActivity through
 * BindAliPayFinishClickHandler; invoking the builder only registers the handler and finishes
 * nothing itself.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import com.zalmevex.zanzan.util.CallbackObserver

internal class BindAliPayFinishBuilder(
    val activity: BindAliPayActivity
) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        configureFinish(observer)
    }
}

private fun BindAliPayFinishBuilder.configureFinish(observer: CallbackObserver<Unit>) = with(observer) {
    setOnNext(BindAliPayFinishClickHandler(this@configureFinish))
}

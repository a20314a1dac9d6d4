/*
 * Registers WithdrawFinishClickHandler as onNext on a Unit-emitting observer, so each event closes
 * WithdrawActivity; invoking the builder only wires the handler.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import com.zalmevex.zanzan.util.CallbackObserver

internal class WithdrawFinishBuilder(
    val activity: WithdrawActivity
) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        configureFinish(observer)
    }
}

private fun WithdrawFinishBuilder.configureFinish(observer: CallbackObserver<Unit>) = with(observer) {
    setOnNext(WithdrawFinishClickHandler(this@configureFinish))
}

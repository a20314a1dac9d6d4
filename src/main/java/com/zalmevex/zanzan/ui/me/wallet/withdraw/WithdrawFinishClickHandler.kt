/*
 * Finishes the builder's WithdrawActivity whenever a Unit event is received.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

internal class WithdrawFinishClickHandler(private val owner: WithdrawFinishBuilder) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        owner.activity.finish()
    }
}

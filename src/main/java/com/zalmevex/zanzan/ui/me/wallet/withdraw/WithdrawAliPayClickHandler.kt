/*
 * Starts BindAliPayActivity from the builder's WithdrawActivity on each received event.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

internal class WithdrawAliPayClickHandler(private val owner: WithdrawAliPayBuilder) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        BindAliPayActivity.start(owner.activity)
    }
}

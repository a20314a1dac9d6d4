/*
 * Finishes the builder's BindAliPayActivity whenever the observed Unit event arrives.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

internal class BindAliPayFinishClickHandler(private val owner: BindAliPayFinishBuilder) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        owner.activity.finish()
    }
}

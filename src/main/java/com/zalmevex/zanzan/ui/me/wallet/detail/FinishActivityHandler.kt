/*
 * Back-click handler that finishes the activity held by its BillDetailBackSetup.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

internal class FinishActivityHandler(private val consumer: BillDetailBackSetup) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        consumer.activity.finish()        }
}

/*
 * Closes the RechargeSuccessActivity held by its RechargeSuccessSetup when invoked.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

class RechargeSuccessFinishAction(private val parent: RechargeSuccessSetup) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        parent.activity.finish()
    }
}

/*
 * After any recharge event, whatever it contains, this clears the cached wallet and reloads it.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeEvent

internal class RechargeResultHandler(private val owner: RechargeSubscriber) : (RechargeEvent) -> Unit {

    override fun invoke(it: RechargeEvent) {
        onRechargeResult(it)
    }

    private fun onRechargeResult(event: RechargeEvent) {
        // Clears the wallet first so the old value is not shown while the reload runs.
        owner.activity.wallet = (null)
        owner.activity.loadWallet()
    }
}

package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeEvent

/**
 * After a recharge, dropping the cached wallet and reloading it refreshes the shown balance.
 */
class WalletRechargeAction(private val subscriber: WalletRechargeSubscriber)
    : Function1<RechargeEvent, Unit> {
    override fun invoke(p1: RechargeEvent) {
        subscriber.activity.wallet = null
        subscriber.activity.loadWallet()
    }
}

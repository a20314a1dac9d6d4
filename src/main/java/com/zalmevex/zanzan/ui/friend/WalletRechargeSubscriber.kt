/*
 * Registers WalletRechargeAction as the onNext handler for recharge events, so each RechargeEvent
 * clears activity.wallet and reloads it.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeEvent
import com.zalmevex.zanzan.util.CallbackObserver

class WalletRechargeSubscriber(val activity: LookListActivity)
    : Function1<CallbackObserver<RechargeEvent>, Unit> {
    override fun invoke(p1: CallbackObserver<RechargeEvent>) {
        p1.setOnNext(WalletRechargeAction(this))
    }
}

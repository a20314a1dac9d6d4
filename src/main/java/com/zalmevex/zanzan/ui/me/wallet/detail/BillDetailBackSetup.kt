package com.zalmevex.zanzan.ui.me.wallet.detail

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Wires the back button so that each click closes the activity through FinishActivityHandler.
 */
class BillDetailBackSetup(internal val activity: BillDetailActivity) :
    (CallbackObserver<Unit>) -> Unit {
    override fun invoke(updateReceiver: CallbackObserver<Unit>) {
        bindReceiver(updateReceiver)
    }

    /**
     * One FinishActivityHandler is made per subscription and serves every click on it.
     */
    private fun bindReceiver(updateReceiver: CallbackObserver<Unit>) {
        updateReceiver.setOnNext(FinishActivityHandler(this))
    }
}

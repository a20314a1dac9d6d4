/*
 * When a refresh fails, this hands null to addItems on the activity's existing adapter.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

class WalletDetailErrorHandler(private val parent: WalletDetailRefreshSetup) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onError(it)
    }

    private fun onError(it: Throwable) {
        // The !! throws if the first load never created the adapter.
        parent.activity.adapter!!.addItems(null)
    }
}

/*
 * When the first load fails, switches the owning activity to its error view; the throwable is not
 * used.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

class WalletDetailLoadErrorHandler(private val parent: WalletDetailInitSetup) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onLoadFailed(it)
    }

    private fun onLoadFailed(it: Throwable) {
        parent.activity.displayErrorView()
    }
}

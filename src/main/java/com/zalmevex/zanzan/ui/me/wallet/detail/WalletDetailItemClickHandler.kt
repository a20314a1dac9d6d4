package com.zalmevex.zanzan.ui.me.wallet.detail

/**
 * Turns an adapter position into a page request on the activity.
 */
class WalletDetailItemClickHandler(private val parent: WalletDetailLoadSuccessHandler) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        onItemClick(position)
    }

    private fun onItemClick(position: Int) {
        // Reaches the activity through two parent hops, first the load handler and then the init
        // setup.
        parent.parent.activity.loadPage(position)
    }
}

package com.zalmevex.zanzan.ui.me.wallet.detail

/**
 * Turns the adapter's load-more page into a page request on the activity.
 */
class WalletDetailLoadMoreHandler(private val parent: WalletDetailLoadSuccessHandler) :
    (Int) -> Unit {
    override fun invoke(page: Int) {
        onLoadMore(page)
    }

    /**
     * page is passed through unchanged; the numbering is whatever the adapter reports.
     */
    private fun onLoadMore(page: Int) {
        // Reaches the activity through two parent hops, first the load handler and then the init
        // setup.
        parent.parent.activity.loadPage(page)
    }
}

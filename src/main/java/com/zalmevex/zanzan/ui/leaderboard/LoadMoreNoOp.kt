/*
 * Load-more callback that forwards the page index to an empty handler.
 */
package com.zalmevex.zanzan.ui.leaderboard

object LoadMoreNoOp: (Int) -> Unit {
    override fun invoke(p1: Int) {
        onPageRequested(p1)
    }

    private fun onPageRequested(currentPage: Int) {
    }
}

/*
 * Handles a failed bind record load by passing null to the activity adapter's addItems, so the
 * list still gets an update.
 */
package com.zalmevex.zanzan.ui.user

internal class BindRecordErrorHandler(private val owner: BindRecordLoadHandler) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        onLoadError(error)
    }

    private fun onLoadError(error: Throwable) {
        // The adapter must already be set, or the !! throws.
        owner.activity.adapter!!.addItems(null)
    }
}

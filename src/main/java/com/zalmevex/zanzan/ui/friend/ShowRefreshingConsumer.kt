/*
 * Turns on the pull-to-refresh spinner when a subscription starts; PageLoadSubscriber turns it off
 * on both result and error.
 */
package com.zalmevex.zanzan.ui.friend

import android.support.v4.widget.SwipeRefreshLayout
import app.resource.ViewIds
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowRefreshingConsumer(
    private val activity: LookListActivity
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        activity.findViewById<SwipeRefreshLayout>(ViewIds.refreshView).isRefreshing = true
    }
}

/*
 * Returns the banner RecyclerView's layout manager, cast to LinearLayoutManager.
 */
package com.zalmevex.zanzan.ui.user

import android.support.v7.widget.LinearLayoutManager

internal
class LinearLayoutManagerProvider(
    private val owner: BannerLayoutState
) : Function0<LinearLayoutManager> {
    /**
     * The cast throws if the layout manager is unset or of another type.
     */
    override operator fun invoke()
        = owner.recyclerView.layoutManager as LinearLayoutManager
}

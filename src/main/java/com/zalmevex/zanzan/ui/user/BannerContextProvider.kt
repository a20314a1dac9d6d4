/*
 * Returns the Context of the banner RecyclerView that BannerLayoutState holds.
 */
package com.zalmevex.zanzan.ui.user

import android.content.Context

internal
class BannerContextProvider(
    private val owner: BannerLayoutState
) : Function0<Context> {
    override operator fun invoke() = owner.recyclerView.context
}

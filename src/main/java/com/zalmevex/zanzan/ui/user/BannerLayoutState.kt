package com.zalmevex.zanzan.ui.user

import android.support.v7.widget.RecyclerView

/**
 * The banner list and its adapter, for the helpers that measure and place its items.
 */
class BannerLayoutState(val recyclerView: RecyclerView, val adapter: UserBannerAdapter)

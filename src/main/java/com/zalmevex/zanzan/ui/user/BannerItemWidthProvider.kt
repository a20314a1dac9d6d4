/*
 * Finds the width of one banner item: the measured width of the RecyclerView's first child when
 * banners exist, otherwise the device screen width.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.util.DeviceUtils

internal
class BannerItemWidthProvider(
    private val owner: BannerLayoutState
) : Function0<Int> {
    override operator fun invoke(): Int {
        val adapter = owner.adapter
        val banners = adapter.banners

        // With a null or empty banner list no child is measured and the screen width is used
        // instead.
        return if (!banners.isNullOrEmpty()) {
            val child = owner.recyclerView.getChildAt(0)
            child.width
        } else {
            DeviceUtils.getScreenWidth(ZanZanApplication.instance)
        }
    }
}

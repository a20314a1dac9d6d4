package com.zalmevex.zanzan.ui.user

import c.a.b.b_2
import c.a.d.d_2

/**
 * Subscribe hook that shows the loading state as soon as the request is subscribed.
 */
internal class BindRecordShowLoading<T>(private val activity: BindRecordActivity) : d_2<b_2> {

    override fun accept(disposable: b_2?) {
        activity.showLoading()
    }


}

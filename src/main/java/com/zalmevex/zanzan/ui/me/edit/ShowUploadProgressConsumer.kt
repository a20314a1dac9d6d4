package com.zalmevex.zanzan.ui.me.edit

import c.a.b.b_2
import c.a.d.d_2

/**
 * Shows the loading dialog as soon as the upload is subscribed to.
 */
internal class ShowUploadProgressConsumer<in T>(private val activity: EditMeMessageActivity) : d_2<b_2> {
    override fun accept(disposable: b_2?) {
        activity.loadingDialog.show()
    }
}

package com.zalmevex.zanzan.ui.me.edit

import c.a.b.b_2
import c.a.d.d_2

/**
 * Shows the loading dialog when the save is subscribed to.
 */
internal class ShowSaveProgressConsumer<in T>(private val activity: EditMeMessageActivity) : d_2<b_2> {
    override fun accept(disposable: b_2?) {
        activity.loadingDialog.show()
    }
}

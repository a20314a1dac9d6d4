package com.zalmevex.zanzan.ui.me.edit

import c.a.d.a_2

/**
 * Dismisses the upload loading dialog when the stream ends.
 */
internal class DismissUploadProgressAction(private val activity: EditMeMessageActivity) : a_2 {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

/*
 * Finishes the report activity when the success dialog's action fires, reaching it through the
 * handler and then the binder.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.widget.ReportSuccessDialog

internal class DialogDismissFinishListener(private val parent:ReportResponseHandler):ReportSuccessDialog.ReportSuccessCallback {
    override fun onAction() {
        parent.parent.activity.finish()
    }
}

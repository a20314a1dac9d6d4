/*
 * Dismisses the report screen's loading dialog when run as an RxJava Action.
 */
package com.zalmevex.zanzan.ui.user

import io.reactivex.functions.Action

internal class ReportDismissLoadingAction(private val activity:ReportActivity):Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }

}

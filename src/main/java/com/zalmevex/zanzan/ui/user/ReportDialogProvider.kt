/*
 * Supplies the report screen's loading dialog, handing its creation to LoadingDialogHelper with
 * the activity as context.
 */
package com.zalmevex.zanzan.ui.user

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class ReportDialogProvider(private val activity: ReportActivity) : () -> AlertDialog {
    override fun invoke(): AlertDialog {
        return LoadingDialogHelper.createLoadingDialog(activity)
    }
}

/*
 * Builds the suggestion screen's loading dialog by handing that activity to LoadingDialogHelper.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class SubmitSuggestDialogProvider(private val activity: SubmitSuggestActivity) : () -> AlertDialog {
    override fun invoke(): AlertDialog = LoadingDialogHelper.createLoadingDialog(activity)
}

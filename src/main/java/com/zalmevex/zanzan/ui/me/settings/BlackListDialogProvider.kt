/*
 * Builds a loading dialog for the given BlackListActivity through LoadingDialogHelper, calling the
 * helper again on every invocation.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class BlackListDialogProvider(private val activity: BlackListActivity) : () -> AlertDialog {
    override operator fun invoke(): AlertDialog = LoadingDialogHelper.createLoadingDialog(activity)
}

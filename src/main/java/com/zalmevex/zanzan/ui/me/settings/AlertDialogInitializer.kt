/*
 * Supplies EditPhoneActivity's loading dialog, which LoadingDialogHelper builds anew on each
 * invoke.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

class AlertDialogInitializer(private val activity: EditPhoneActivity) : () -> AlertDialog {
    override fun invoke(): AlertDialog = LoadingDialogHelper.createLoadingDialog(activity)
}

/*
 * Builds the activity's loading dialog on demand by passing the activity to LoadingDialogHelper
 * each time it is invoked.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class AlertDialogFactory(private val activity: EditMeMessageActivity) : Function0<AlertDialog> {
    override operator fun invoke(): AlertDialog = LoadingDialogHelper.createLoadingDialog(activity)
}

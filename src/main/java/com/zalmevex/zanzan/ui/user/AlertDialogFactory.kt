/*
 * Each time it is invoked, this builds a new loading dialog for the user center screen from
 * LoadingDialogHelper.
 */
package com.zalmevex.zanzan.ui.user

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class AlertDialogFactory(private val activity: UserCenterActivity) : () -> AlertDialog {

    override fun invoke(): AlertDialog {
        return LoadingDialogHelper.createLoadingDialog(activity)
    }
}

/*
 * Produces an AlertDialog on demand for the income activity, passing each invocation to
 * LoadingDialogHelper.createLoadingDialog.
 */
package com.zalmevex.zanzan.ui.me.wallet

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class LoadingDialogFactory(private val activity: InComeActivity) : () -> AlertDialog {

    override fun invoke(): AlertDialog {
         return LoadingDialogHelper.createLoadingDialog(activity)
    }
}

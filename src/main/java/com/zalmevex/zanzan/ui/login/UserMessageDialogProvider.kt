/*
 * Supplies a loading AlertDialog for UserMessaeActivity, built by LoadingDialogHelper on every
 * invoke.
 */
package com.zalmevex.zanzan.ui.login

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

class UserMessageDialogProvider(val activity: UserMessaeActivity) : Function0<AlertDialog> {
    override fun invoke(): AlertDialog {
        return LoadingDialogHelper.createLoadingDialog(activity)
    }
}

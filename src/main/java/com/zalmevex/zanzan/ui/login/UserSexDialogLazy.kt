/*
 * Function object that builds a new loading dialog for the given UserSexActivity on each
 * invocation.
 */
package com.zalmevex.zanzan.ui.login

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class UserSexDialogLazy(private val activity: UserSexActivity) : () -> AlertDialog {

    override fun invoke(): AlertDialog {
        return LoadingDialogHelper.createLoadingDialog(activity)
    }
}

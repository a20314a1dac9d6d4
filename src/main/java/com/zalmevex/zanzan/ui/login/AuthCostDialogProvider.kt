/*
 * Builds a new loading dialog for AuthCostActivity through LoadingDialogHelper on each invocation.
 */
package com.zalmevex.zanzan.ui.login

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class AuthCostDialogProvider(private val activity: AuthCostActivity) : () -> AlertDialog {

    override fun invoke() = LoadingDialogHelper.createLoadingDialog(activity)
}

/*
 * Builds a new loading dialog for UpdataErrorAvatarActivity through LoadingDialogHelper each time
 * it is invoked.
 */
package com.zalmevex.zanzan.ui.login

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class LoadingDialogProvider(private val activity: UpdataErrorAvatarActivity) : () -> AlertDialog {

    override fun invoke() = LoadingDialogHelper.createLoadingDialog(activity)
}

/*
 * Builds WalletActivity's loading dialog through LoadingDialogHelper, and as a Function0 it can be
 * passed to a lazy delegate.
 */
package com.zalmevex.zanzan.ui.me.wallet

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class WalletDialogInit(private val activity: WalletActivity) : Function0<AlertDialog> {

    override fun invoke(): AlertDialog {
        return LoadingDialogHelper.createLoadingDialog(activity)
    }
}

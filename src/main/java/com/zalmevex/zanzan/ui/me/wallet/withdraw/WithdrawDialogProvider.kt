/*
 * Supplies a loading dialog for WithdrawActivity when invoked, delegating its creation to
 * LoadingDialogHelper.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class WithdrawDialogProvider(private val activity: WithdrawActivity) : () -> AlertDialog {
    override fun invoke(): AlertDialog {
        return LoadingDialogHelper.createLoadingDialog(activity)
    }
}

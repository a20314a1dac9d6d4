/*
 * Supplies ManagerAddrActivity's loading dialog through LoadingDialogHelper, and as a Function0 it
 * can serve as a lazy initializer.
 */
package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class CreateDialogAction(private val activity: ManagerAddrActivity) : Function0<AlertDialog> {

    override fun invoke(): AlertDialog {
        return LoadingDialogHelper.createLoadingDialog(activity)
    }
}

/*
 * Factory that returns the loading AlertDialog that LoadingDialogHelper creates for the sign-in
 * activity.
 */
package com.zalmevex.zanzan.ui.login

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

internal class SignInDialogProvider(val activity: SignInActivity) : Function0<AlertDialog> {
    override fun invoke(): AlertDialog {
        return LoadingDialogHelper.createLoadingDialog(activity)
    }

}

/*
 * Hides the sign-in loading dialog. As an Rx Action, it can run when a request ends.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

internal class SignInDismissAction(private val activity: SignInActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

/*
 * RxJava Action that dismisses the sign-code activity's loading dialog when run.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

internal class SignCodeDismissAction(val activity: SignCodeActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

/*
 * RxJava Action that dismisses the activity's loading dialog when run, like
 * AuthCostDismissLoading.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

internal class AuthCostDismissProgress(val activity: AuthCostActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }

}

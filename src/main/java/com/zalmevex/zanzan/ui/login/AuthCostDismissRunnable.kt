/*
 * RxJava Action that hides the AuthCostActivity loading dialog when run.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

class AuthCostDismissRunnable(private val activity: AuthCostActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

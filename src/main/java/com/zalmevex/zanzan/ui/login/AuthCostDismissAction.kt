/*
 * Dismisses the activity's loadingDialog when RxJava runs this Action.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

class AuthCostDismissAction(private val activity: AuthCostActivity): Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

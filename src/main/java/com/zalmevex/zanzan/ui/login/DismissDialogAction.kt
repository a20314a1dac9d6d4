/*
 * Rx Action that hides SignCodeActivity's loading dialog when run.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

class DismissDialogAction(private val activity: SignCodeActivity): Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

class AuthCostDismissRunnable(private val activity: AuthCostActivity) : Action {
    override fun run() {
        val loadingDialog = activity.loadingDialog
        // Pairs with AuthCostShowConsumer to close the same dialog.
        loadingDialog.dismiss()
    }
}

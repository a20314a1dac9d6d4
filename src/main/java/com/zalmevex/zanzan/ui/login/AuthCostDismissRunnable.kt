package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

class AuthCostDismissRunnable(private val activity: AuthCostActivity) : Action {
    override fun run() {
        val loadingDialog = AuthCostActivity.getLoadingDialog4(activity)
        // Pairs with AuthCostShowConsumer to close the same dialog.
        loadingDialog.dismiss()
    }
}

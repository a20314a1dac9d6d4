/*
 * Dismisses BindAliPayActivity's loadingDialog whenever RxJava runs this Action.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import io.reactivex.functions.Action

internal class HideBindAliPayLoadingAction(private val activity: BindAliPayActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

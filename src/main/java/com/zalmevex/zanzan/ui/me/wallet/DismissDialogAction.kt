/*
 * RxJava Action that dismisses the income activity's loading dialog when the stream runs it.
 */
package com.zalmevex.zanzan.ui.me.wallet

import io.reactivex.functions.Action

internal class DismissDialogAction(private val activity: InComeActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

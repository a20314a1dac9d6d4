/*
 * An RxJava Action that, when run, dismisses the SubmitSuggestActivity's loading dialog.
 */
package com.zalmevex.zanzan.ui.me.settings

import io.reactivex.functions.Action

internal class HideDialogAction(private val activity: SubmitSuggestActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

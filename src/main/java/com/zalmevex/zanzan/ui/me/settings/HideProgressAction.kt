/*
 * An RxJava Action that, when run, dismisses the EditPhoneActivity's loading dialog.
 */
package com.zalmevex.zanzan.ui.me.settings

import io.reactivex.functions.Action

internal class HideProgressAction(private val activity: EditPhoneActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

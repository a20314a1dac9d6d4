/*
 * Dismisses the user message loading dialog, for use as an Rx completion Action.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

internal class UserMessageDismissAction(private val activity: UserMessaeActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }

}

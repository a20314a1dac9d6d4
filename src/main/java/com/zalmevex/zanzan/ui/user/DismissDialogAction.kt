package com.zalmevex.zanzan.ui.user

import io.reactivex.functions.Action

internal
class DismissDialogAction(
    private val activity: UserCenterActivity
) : Action {
    /**
     * Closes loadingDialog on the activity; runs when the Rx chain it is attached to finishes.
     */
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

/*
 * Closes the activity's loading dialog when run, the counterpart of ShowProgressConsumer.
 */
package com.zalmevex.zanzan.ui.friend

import io.reactivex.functions.Action

internal class DismissProgressAction(
    private val activity: LookListActivity
) : Action {

    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

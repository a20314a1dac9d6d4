/*
 * RxJava Action that hides the activity's shared loading dialog each time it is run.
 */
package com.zalmevex.zanzan.ui.me.edit

import io.reactivex.functions.Action

internal class DismissLoadingAction(
    val activity: EditMeMessageActivity
) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

/*
 * Hides the activity's loadingDialog when run, so it can serve as an RxJava Action step.
 */
package com.zalmevex.zanzan.ui.me.edit

import io.reactivex.functions.Action

class DismissProgressAction(private val activity: EditMeMessageActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

/*
 * Dismisses the same loadingDialog as DismissProgressAction, with an identical run body.
 */
package com.zalmevex.zanzan.ui.me.edit

import io.reactivex.functions.Action

class DismissSaveDialogAction(private val activity: EditMeMessageActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

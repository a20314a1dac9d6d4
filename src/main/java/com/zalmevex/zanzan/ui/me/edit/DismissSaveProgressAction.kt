package com.zalmevex.zanzan.ui.me.edit

import io.reactivex.functions.Action

/**
 * Action that closes the activity's shared loading dialog when RxJava runs it.
 */
internal class DismissSaveProgressAction(private val activity: EditMeMessageActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

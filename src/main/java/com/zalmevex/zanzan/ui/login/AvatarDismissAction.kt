/*
 * RxJava Action that hides the UpdataErrorAvatarActivity loading dialog when run.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

class AvatarDismissAction(private val activity: UpdataErrorAvatarActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

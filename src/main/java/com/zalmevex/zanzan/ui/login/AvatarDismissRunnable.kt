/*
 * Behaves like AvatarDismissAction: an Action that dismisses the UpdataErrorAvatarActivity loading
 * dialog.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

class AvatarDismissRunnable(private val activity: UpdataErrorAvatarActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

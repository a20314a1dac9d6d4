package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

class AvatarDismissAction(private val activity: UpdataErrorAvatarActivity) : Action {
    override fun run() {
        val loadingDialog = activity.loadingDialog
        // Closes the same dialog as AvatarDismissRunnable, so calling both is redundant but
        // harmless.
        loadingDialog.dismiss()
    }
}

package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

class AvatarDismissRunnable(private val activity: UpdataErrorAvatarActivity) : Action {
    override fun run() {
        val dialog = activity.loadingDialog
        // The dismiss is always run, whether the stream ended by completing or by error.
        dialog.dismiss()
    }
}

/*
 * RxJava Action that dismisses the activity's loading dialog when it runs.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

internal class UploadDismissRunnable(private val activity: UpdataErrorAvatarActivity) : Action  {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

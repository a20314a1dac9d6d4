/*
 * Dismisses the user-center loading dialog when run as an RxJava Action.
 */
package com.zalmevex.zanzan.ui.user

import io.reactivex.functions.Action

internal class UserCenterDismissLoadingAction(private val activity: UserCenterActivity):Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }

}

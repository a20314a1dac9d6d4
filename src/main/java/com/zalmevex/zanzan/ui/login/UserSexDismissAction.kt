/*
 * RxJava action that dismisses UserSexActivity's loading dialog when run.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.functions.Action

internal class UserSexDismissAction(private val activity: UserSexActivity) : Action {

    override fun run() { activity.loadingDialog.dismiss() }
}

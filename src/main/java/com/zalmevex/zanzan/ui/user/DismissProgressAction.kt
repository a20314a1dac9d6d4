/*
 * Closes the UserCenterActivity loading dialog whenever RxJava runs this Action.
 */
package com.zalmevex.zanzan.ui.user

import io.reactivex.functions.Action

internal class DismissProgressAction(private val userCenterActivity: UserCenterActivity) :
    Action {
    override fun run() {
        userCenterActivity.loadingDialog.dismiss()
    }
}

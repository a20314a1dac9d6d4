package com.zalmevex.zanzan.ui.launcher

import android.content.DialogInterface

/**
 * Dialog button callback that routes the user according to [loginState].
 */
class ChoiceClickListener(
    private val activity: LauncherActivity,
    private val loginState: Int
) : DialogInterface.OnClickListener {

    /**
     * The pressed button is ignored; routing depends only on the captured loginState.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.routeByUserState(loginState)
    }
}

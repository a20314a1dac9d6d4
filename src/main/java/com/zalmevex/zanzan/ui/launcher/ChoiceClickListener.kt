package com.zalmevex.zanzan.ui.launcher

import android.content.DialogInterface

/**
 * Dialog button callback that routes the user according to [choice].
 */
class ChoiceClickListener(
    private val activity: LauncherActivity,
    private val choice: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.routeByUserState(choice)
    }
}

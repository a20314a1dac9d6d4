package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.HomeNoMeetDialog

/**
 * 创建无相遇提示对话框工厂
 */
internal class NoMeetDialogFactory(private val activity: HomeActivity) : () -> HomeNoMeetDialog {
    /**
     * Each call builds a new no-meet dialog, also with the loadDialog style.
     */
    override fun invoke(): HomeNoMeetDialog {
        // The activity is the context, so the dialog can be shown only while that activity is
        // running.
        return HomeNoMeetDialog(
                activity,
                R.style.loadDialog
        )
    }
}

/*
 * Builds a new ZanNoticeDialog on the home activity with the loadDialog style each time it is
 * invoked.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.ZanNoticeDialog

/**
 * 创建提示对话框工厂
 */
internal class NoticeDialogFactory(private val activity: HomeActivity) : () -> ZanNoticeDialog {
    override fun invoke(): ZanNoticeDialog {
        return ZanNoticeDialog(
                activity,
                R.style.loadDialog
        )
    }
}

package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.widget.ShareDialog

/**
 * 创建推荐对话框工厂
 */
internal class ShareDialogFactory(private val activity: HomeActivity) : () -> ShareDialog {
    /**
     * Builds the recommend share dialog from the cached profile.
     */
    override fun invoke(): ShareDialog {
        val dialog = ShareDialog(
                activity,
                activity.userData!!.recommend
        )
        // Scene 1 marks this dialog as the recommend share.
        dialog.setScene(1)
        return dialog
    }

}

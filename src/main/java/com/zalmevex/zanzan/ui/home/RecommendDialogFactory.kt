package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.widget.ShareDialog

/**
 * 创建推荐对话框工厂
 */
internal class RecommendDialogFactory(private val activity: HomeActivity) : () -> ShareDialog {
    /**
     * userData2 must be non-null before this is called, or the !! throws.
     */
    override fun invoke(): ShareDialog {
        val d = ShareDialog(
                activity,
                activity.userData!!.recommend
        )
        // Scene 1 marks this dialog as the recommend share.
        d.setScene(1)
        return d
    }

}

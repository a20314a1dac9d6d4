package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.me.changeShareTemplet

/**
 * 分享结果处理器
 */
internal class ShareResultHandler(private val parent: ShareResultSubscriber) : (changeShareTemplet) -> Unit {
    /**
     * Only type 1 results act; the index is kept in shareIndex so later share dialogs reopen on the
     * same choice.
     */
    override fun invoke(ts: changeShareTemplet) {
        if (ts.type == 1) {
            parent.activity.shareIndex = ts.index
            parent.activity.shareDialog.setSelectedIndex(parent.activity.shareIndex)
            parent.activity.shareDialog.show()
        }
    }

}

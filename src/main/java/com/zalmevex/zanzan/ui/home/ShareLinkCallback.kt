package com.zalmevex.zanzan.ui.home

import android.widget.Toast
import com.zalmevex.zanzan.widget.HomeNoMeetDialog

/**
 * 分享链接回调
 */
internal class ShareLinkCallback(private val parent: DataUpdateHandler) : HomeNoMeetDialog.InviteListener {
    /**
     * The share dialog opens only when userData, its recommend and its text are all present and
     * the text is non-empty; otherwise a toast reports the share-link error.
     */
    override fun onInvite() {
        // 获取分享链接
        if (parent.parent.activity.userData != null &&
                parent.parent.activity.userData!!.recommend != null &&
                parent.parent.activity.userData!!.recommend!!.text != null &&
                parent.parent.activity.userData!!.recommend!!.text.size > 0
        ) {
            // Restores the last chosen template index before showing the dialog.
            parent.parent.activity.shareDialog.setSelectedIndex(parent.parent.activity.shareIndex)
            parent.parent.activity.shareDialog.show()
        } else {
            Toast.makeText(parent.parent.activity, "获取分享链接错误", Toast.LENGTH_SHORT).show()
        }
    }

}

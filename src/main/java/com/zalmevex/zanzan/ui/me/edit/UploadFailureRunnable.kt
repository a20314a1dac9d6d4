package com.zalmevex.zanzan.ui.me.edit

import android.widget.Toast

internal class UploadFailureRunnable(val parent: EditMeMessageActivity.PicUploadListener) : Runnable {
    override fun run() {
        // The slot whose upload failed keeps its key; only the loading dialog and the retry toast
        // are left to do.
        parent.activity.loadingDialog.dismiss()
        Toast.makeText(parent.activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
    }
}

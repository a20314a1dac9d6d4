package com.zalmevex.zanzan.ui.me.edit

import android.widget.Toast

internal class UploadFailureRunnable(val parent: EditMeMessageActivity.PicUploadListener) : Runnable {
    override fun run() {
        // Put the previous image back into the slot whose upload failed
        parent.activity.picArray[parent.activity.itemIndex] = parent.activity.selectedText
        // The slot is restored before the loading dialog is dismissed and the retry toast is
        // shown.
        parent.activity.loadingDialog.dismiss()
        Toast.makeText(parent.activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
    }
}

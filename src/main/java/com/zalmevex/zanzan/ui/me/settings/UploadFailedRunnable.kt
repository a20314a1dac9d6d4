/*
 * After a failed upload, closes the submit callback's loading dialog and shows a toast asking the
 * user to retry.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast

class UploadFailedRunnable(private val task: SubmitSuggestActivity.SubmitCallback) : Runnable {
    override fun run() = with(task) {
        activity.loadingDialog.dismiss()
        Toast.makeText(this.activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
    }
}

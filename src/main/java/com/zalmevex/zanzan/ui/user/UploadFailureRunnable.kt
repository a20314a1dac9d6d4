/*
 * Handles a failed image upload on the report screen by first closing its loading dialog, then
 * showing a short toast that says the upload failed and asks the user to retry.
 */
package com.zalmevex.zanzan.ui.user

import android.widget.Toast

internal class UploadFailureRunnable(private val uploadTask: ReportActivity.ImagePickerCallback) :
    Runnable {
    override fun run() {
        uploadTask.reportActivity.loadingDialog.dismiss()

        val toast: Toast = Toast.makeText(
            uploadTask.reportActivity, "上传失败，请重试!",
            Toast.LENGTH_SHORT
        )

        toast.show()
    }
}

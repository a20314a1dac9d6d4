/*
 * Handles Luban image compression for UserMessaeActivity. Start shows the activity's loading
 * dialog. An error dismisses the dialog and shows a toast. On success the dialog is left showing,
 * and the compressed file's absolute path goes to OssUploader with the activity's
 * ImageUploadListener.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import app.oss.upload.OssUploader
import java.io.File
import timber.log.Timber
import top.zibin.luban.OnCompressListener

class CompressCallback(private val activity: UserMessaeActivity): OnCompressListener {
    override fun onStart() {
        activity.loadingDialog.show()
        Timber.d("Luban start")
    }

    override fun onError(e: Throwable) {
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
        Timber.d("Luban " + "Error:" + e.message)
    }

    override fun onSuccess(file: File) {
        OssUploader.getInstance().upload(activity, 0, file.absolutePath, activity.ImageUploadListener())
        Timber.d("Luban " + "success")
    }
}

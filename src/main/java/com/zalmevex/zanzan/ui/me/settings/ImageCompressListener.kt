/*
 * Receives Luban compression events for a suggestion image. Start shows the loading dialog, and
 * success uploads the compressed file through OssUploader. Failure hides the dialog and shows a
 * toast.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import app.oss.upload.OssUploader
import timber.log.Timber
import top.zibin.luban.OnCompressListener
import java.io.File

class ImageCompressListener(private val activity: SubmitSuggestActivity) : OnCompressListener {

    override fun onStart() {
        activity.loadingDialog.show()
        Timber.d("Luban start")
    }

    override fun onSuccess(file: File) {
        // The dialog is not dismissed here, so it stays shown while the upload and its
        // SubmitCallback run.
        OssUploader.getInstance().upload(activity, 0, file.absolutePath, activity.SubmitCallback())
        Timber.d("Luban success")
    }

    override fun onError(e: Throwable) {
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
        Timber.d("Luban Error:${e.message}")
    }


}

/*
 * Tracks image compression for a report: it shows the loading dialog at start, uploads the
 * compressed file, and on failure hides the dialog and toasts a retry message.
 */
package com.zalmevex.zanzan.ui.user

import android.widget.Toast
import app.oss.upload.OssUploader
import java.io.File
import timber.log.Timber
import top.zibin.luban.OnCompressListener

class ReportCompressListener(private val activity: ReportActivity) : OnCompressListener {
    override fun onStart() {
        activity.loadingDialog.show()
        Timber.d("Luban start")
    }

    override fun onSuccess(file: File) {
        // The loading dialog is not dismissed here; the activity's ImagePickerCallback receives
        // the upload outcome.
        OssUploader.getInstance().upload(activity, 0, file.absolutePath, activity.ImagePickerCallback())
        Timber.d("Luban success")
    }

    override fun onError(e: Throwable) {
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
        Timber.d("Luban Error:" + e.message)
    }

}

/*
 * Follows one image compression run. On start it shows the loading dialog, on success it hands the
 * compressed file to OssUploader for the slot in itemIndex, and on error it closes the dialog and
 * shows a retry toast.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.widget.Toast
import app.oss.upload.OssUploader
import timber.log.Timber
import top.zibin.luban.OnCompressListener
import java.io.File

class LubanCompressListener internal constructor(private val activity: EditMeMessageActivity) : OnCompressListener {
    override fun onStart() {
        activity.loadingDialog.show()
        Timber.d("Luban start")
    }

    override fun onSuccess(file: File) {
        // The upload target slot comes from itemIndex, so it must be set before compression
        // starts.
        OssUploader.getInstance().upload(activity, activity.itemIndex, file.absolutePath, activity.PicUploadListener())
        Timber.d("Luban success")
    }

    override fun onError(throwable: Throwable) {
        // No upload starts on this path, so the dialog opened in onStart is closed here.
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
    }
}

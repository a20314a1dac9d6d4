package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import app.resource.main.upload.ImageCompressor
import debug.log.Logger
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * Shows the dialog while Luban runs, then sends the result on to upload.
 */
class ImageCompressListener(private val activity: SubmitSuggestActivity) : OnCompressListener {

    override fun onStart() {
        SubmitSuggestActivity.loadingDialog16(activity).show()
        Logger.log("Luban start")
    }

    override fun onSuccess(file: File) {
        // Leaves the dialog open; the upload callback takes over from here.
        ImageCompressor.getInstance().compress(activity, 0, file.absolutePath, activity.UploadCallback())
        Logger.log("Luban success")
    }

    override fun onError(e: Throwable) {
        // Closes the dialog on failure, since no upload will follow.
        SubmitSuggestActivity.loadingDialog16(activity).dismiss()
        Toast.makeText(activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
        Logger.log("Luban Error:${e.message}")
    }


}

/*
 * Bridges Luban image compression to the OSS avatar upload: the activity's loading dialog shows
 * when compression starts, the compressed file is uploaded, and a compression error dismisses the
 * dialog with a retry toast.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import app.oss.upload.OssUploader
import top.zibin.luban.OnCompressListener
import java.io.File

class AvatarUploadCallback(private val activity: UpdataErrorAvatarActivity): OnCompressListener {

    override fun onStart() {
        activity.loadingDialog.show()
    }

    override fun onSuccess(file: File) {
        // The 1 is passed straight through to OssUploader; results go to the activity's
        // AvatarUploadListener.
        OssUploader.getInstance().upload(activity,1,file.absolutePath, activity.AvatarUploadListener())
    }

    override fun onError(e: Throwable) {
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
    }


}

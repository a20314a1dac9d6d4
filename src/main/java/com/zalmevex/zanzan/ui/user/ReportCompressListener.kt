package com.zalmevex.zanzan.ui.user

import android.widget.Toast
import app.resource.upload.UploadManager
import java.io.File
import k.a.b_2
import l.a.a.h_2

/**
 * Compression callbacks: start shows loading, success uploads the file, failure hides loading.
 */
class ReportCompressListener(private val activity: ReportActivity) : h_2 {
    override fun a() {
        activity.loadingDialog.show()
        b_2.a("Luban start")
    }

    override fun a(file: File) {
        // The loading dialog stays open here; the upload callback is left to end it.
        UploadManager.getInstance().upload(activity, 0, file.absolutePath, activity.UploadCallback())
        b_2.a("Luban success")
    }

    override fun a(e: Throwable) {
        // Dismissed on failure because no upload will follow to close it.
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
        b_2.a("Luban Error:" + e.message)
    }

}

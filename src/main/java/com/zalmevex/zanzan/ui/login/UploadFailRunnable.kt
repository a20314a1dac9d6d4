/*
 * Dismisses the loading dialog and then shows an upload-failed toast, using the listener's
 * activity for both.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast

internal class UploadFailRunnable(private val listener: UpdataErrorAvatarActivity.AvatarUploadListener) : Runnable {
    override fun run() {
        listener.activity.loadingDialog.dismiss()
        Toast.makeText(listener.activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
    }
}

/*
 * Runs after an image upload fails. It hides the loading dialog first, then shows a fixed retry
 * toast on the listener's activity.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast

internal class UserMessageUploadFailureRunnable(private val owner: UserMessaeActivity.ImageUploadListener) : Runnable {
    override fun run() {
        owner.activity.loadingDialog.dismiss()
        Toast.makeText(owner.activity, "上传失败，请重试!", Toast.LENGTH_SHORT).show()
    }

}

/*
 * Handles the Boolean result of saving an image from the income activity. True shows the success
 * dialog and broadcasts a media-scanner request for the saved file. False or a stream error shows
 * a retry toast instead.
 */
package com.zalmevex.zanzan.ui.me.wallet

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zalmevex.zanzan.util.CallbackObserver
import java.io.File
import timber.log.Timber

internal class SaveImageSubscriber(private val activity: InComeActivity) : (CallbackObserver<Boolean>) -> Unit {

    override fun invoke(observer: CallbackObserver<Boolean>) {
        observer.setOnNext {
            if (it) {
                activity.successDialog.show()
                // 最后通知图库更新
                // Assumes savedImagePath holds the saved file path; a null value throws here after
                // the success dialog is already shown.
                val uri = Uri.fromFile(File(activity.savedImagePath!!))
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                activity.sendBroadcast(intent)
            } else {
                Toast.makeText(activity, "保存失败,请重试", Toast.LENGTH_SHORT).show()
            }
        }
        // An error shows the same toast as a false result and logs the throwable at debug level;
        // the success dialog and scan broadcast are skipped.
        observer.setOnError {
            Toast.makeText(activity, "保存失败,请重试", Toast.LENGTH_SHORT).show()
            Timber.d(it)
        }
    }
}

/*
 * Serves as the source of an RxJava Observable. It captures the activity's income scroll view and
 * stores the chosen file path in activity.savedImagePath. It then sends the saveBitmap result
 * followed by completion, or sends an error instead. The path is set before the write, so it is
 * filled in even when saving fails.
 */
package com.zalmevex.zanzan.ui.me.wallet

import android.os.Environment
import android.support.v4.widget.NestedScrollView
import app.resource.ViewIds
import app.config.AppConfig
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

// Renders the income view to a bitmap and saves it as a PNG on external storage.
internal class SaveScreenshotSubscriber(private val activity: InComeActivity) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(e: ObservableEmitter<Boolean>) {
        try {
            val bitmap = activity.captureScrollView(activity.findViewById<NestedScrollView>(ViewIds.inComeView))
            val path = Environment.getExternalStorageDirectory().absolutePath + AppConfig.imageDir
            // Each file name carries the current time in milliseconds, as in income_<millis>.png,
            // so successive captures do not overwrite each other.
            activity.savedImagePath = path + "income_" + System.currentTimeMillis() + ".png"
            // The target directory and any missing parent directories are created before the
            // bitmap is written.
            if (!File(path).exists()) {
                File(path).mkdirs()
            }
            val result = activity.saveBitmap(bitmap, activity.savedImagePath!!)
            // Events go out only while the subscriber is still attached, so a disposed stream
            // receives nothing.
            if (!e.isDisposed) {
                e.onNext(result)
                e.onComplete()
            }
        } catch (ex: Exception) {
            // Any exception raised during capture, directory creation or saving ends up here and
            // is delivered as onError instead of escaping subscribe.
            if (!e.isDisposed) {
                e.onError(ex)
            }
        }

    }
}

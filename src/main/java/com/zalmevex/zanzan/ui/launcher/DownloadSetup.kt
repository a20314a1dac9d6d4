/*
 * Streams a response body into apkFile in 4 KB chunks and posts a DOWNLOADING event on RxBus after
 * each chunk, carrying the percent written so far. When the stream ends, it dismisses the dialog,
 * renames the file to targetFile and posts COMPLETED with targetFile. On error, it deletes the
 * partial file, dismisses the dialog and posts ERROR. setupDownload only registers these handlers,
 * so it must be called before the observer gets its body.
 */
package com.zalmevex.zanzan.ui.launcher

import android.support.v7.app.AlertDialog
import android.widget.ProgressBar
import com.zalmevex.zanzan.ui.home.ApkDownloadedEvent
import com.zalmevex.zanzan.ui.home.DownloadState
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.RxBus
import okhttp3.ResponseBody
import java.io.File

/**
 * Writes the downloaded APK to [apkFile], posting progress events, and renames it to [targetFile] when done.
 */
class DownloadSetup(
    private val apkFile: File,
    private val progressBar: ProgressBar,
    private val dialog: AlertDialog,
    private val targetFile: File
) {

    fun setupDownload(receiver: CallbackObserver<ResponseBody>) {
            receiver.setOnNext { body ->
                body.byteStream().use {
                    // Total size from the response, used as the denominator for every progress
                    // value.
                    val contentLength = body.contentLength()
                    apkFile.outputStream().use { os ->
                        val bytesArr = ByteArray(4 * 1024)
                        var sum = 0
                        var read = it.read(bytesArr)
                        while (read != -1) {
                            os.write(bytesArr, 0, read)
                            sum += read
                            // Cumulative percent: after 2048 of 8192 bytes this is 25, and it
                            // reaches 100 on the last chunk.
                            val progress = (sum.toDouble() / contentLength.toDouble() * 100.toDouble()).toInt()

                            RxBus.post(
                                ApkDownloadedEvent(
                                    DownloadState.DOWNLOADING,
                                    progressBar,
                                    progress
                                )
                            )
                            read = it.read(bytesArr)
                        }
                        // Runs after the last chunk has been written and before use closes the
                        // output stream.
                        os.flush()
                    }
                }
                dialog.dismiss()
                // Both streams are already closed by use here, so the renamed file holds every
                // byte written.
                apkFile.renameTo(targetFile)

                RxBus.post(
                    ApkDownloadedEvent(DownloadState.COMPLETED, apkFile = targetFile)
                )

            }
            receiver.setOnError {
                // Removes the partially written apkFile so no incomplete APK stays behind.
                apkFile.delete()
                dialog.dismiss()
                RxBus.post(
                    ApkDownloadedEvent(DownloadState.ERROR)
                )
            }
    }
}

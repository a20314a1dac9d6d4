/*
 * Carries one APK download update: its state, optional progress bar, progress value and file.
 */
package com.zalmevex.zanzan.ui.home

import android.widget.ProgressBar
import java.io.File

data class ApkDownloadedEvent(
        val state: DownloadState,
        val progressBar: ProgressBar? = null,
        val progress: Int = 0,
        val apkFile: File? = null
)

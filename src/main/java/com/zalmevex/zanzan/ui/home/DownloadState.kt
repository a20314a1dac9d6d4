/*
 * Lists the three states an APK download event can report.
 */
package com.zalmevex.zanzan.ui.home

enum class DownloadState {
    DOWNLOADING,
    COMPLETED,
    ERROR
}

package com.zalmevex.zanzan.util

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's caches: the internal and external cache folders.
 */
object CacheCleaner {

    /**
     * listOfNotNull drops externalCacheDir when it returns null, for example when external storage
     * is unavailable.
     */
    private fun dirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * An unreadable folder, where listFiles gives null, counts as 0 bytes. Example: 1572864 bytes
     * / 1024 / 1024 = 1.5, shown as "1.5MB".
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    /** The caches' size, as "1.5MB". */
    fun getCacheSize(context: Context): String =
        String.format(Locale.US, "%.1fMB", dirs(context).sumOf { sizeOf(it) } / 1024.0 / 1024.0)

    /** Deletes what the caches hold; the folders stay. */
    fun clearCache(context: Context) {
        dirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}

/*
 * Tells the Luban compressor to skip empty paths and any path ending in .gif, ignoring case, so
 * "a.GIF" gives false and "a.jpg" gives true.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

internal object GifFilter : CompressionPredicate {
    override fun apply(path: String): Boolean = if (TextUtils.isEmpty(path)) false else !(path.toLowerCase().endsWith(".gif"))
}

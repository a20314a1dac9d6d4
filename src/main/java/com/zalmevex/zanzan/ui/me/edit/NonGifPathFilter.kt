package com.zalmevex.zanzan.ui.me.edit

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

// Accepts only non-empty paths that are not GIF files.
internal object NonGifPathFilter : CompressionPredicate {
    /**
     * Null or empty paths are rejected. The check ignores case, so "A.GIF" is rejected too.
     */
    override fun apply(path: String?): Boolean {
        return if (TextUtils.isEmpty(path)) false else !path!!.toLowerCase().endsWith(".gif")
    }
}

package com.zalmevex.zanzan.ui.login

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

internal object NonGifFilter : CompressionPredicate {

    /**
     * Accepts only non-empty paths not ending in ".gif", compared case-insensitively, so "A.GIF"
     * is rejected.
     */
    override fun apply(path: String?) = !TextUtils.isEmpty(path) && !path!!.toLowerCase().endsWith(".gif")
}

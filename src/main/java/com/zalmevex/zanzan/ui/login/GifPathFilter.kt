/*
 * Luban compression predicate that accepts a path only if it is non-empty and does not end in .gif
 * in any letter case.
 */
package com.zalmevex.zanzan.ui.login

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

/**
 * gif 图片过滤器
 */
object GifPathFilter : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && !path!!.toLowerCase().endsWith(".gif")
    }
}

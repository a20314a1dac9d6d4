package com.zalmevex.zanzan.ui.login

import android.text.TextUtils
import l.a.a.b_2

/**
 * gif 图片过滤器
 */
object GifPathFilter : b_2 {
    /**
     * Returns false for null, empty, or any path ending in .gif in any letter case, so only
     * non-gif paths pass.
     */
    override fun a(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && !path!!.toLowerCase().endsWith(".gif")
    }
}

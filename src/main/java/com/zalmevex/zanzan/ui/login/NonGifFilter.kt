package com.zalmevex.zanzan.ui.login

import android.text.TextUtils
import l.a.a.b_2

internal object NonGifFilter : b_2 {

    /**
     * Accepts only non-empty paths not ending in ".gif", compared case-insensitively, so "A.GIF"
     * is rejected.
     */
    override fun a(path: String?) = !TextUtils.isEmpty(path) && !path!!.toLowerCase().endsWith(".gif")
}

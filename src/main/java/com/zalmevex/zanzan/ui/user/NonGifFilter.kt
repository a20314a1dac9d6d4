package com.zalmevex.zanzan.ui.user

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

// Accepts non-empty paths that are not GIF files
internal object NonGifFilter : CompressionPredicate {
     /**
      * The extension check ignores case, so "A.GIF" is rejected too; null and empty paths are
      * rejected.
      */
     override fun apply(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && !path!!.toLowerCase().endsWith(".gif")
    }


}

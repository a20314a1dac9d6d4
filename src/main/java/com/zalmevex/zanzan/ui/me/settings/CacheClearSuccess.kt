/*
 * On each emission, clears the cache, then resets the size label and shows a fixed toast.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.TextView
import android.widget.Toast
import app.resource.ViewIds
import com.zalmevex.zanzan.util.CacheCleaner.clearCache

internal class CacheClearSuccess(private val parent: CacheClearSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        clearCache(parent.activity)
        with(parent.activity.findViewById<TextView>(ViewIds.tvCacheSize)) {
            // The label is set straight to zero, not measured again after clearing.
            text = "0.0MB"
        }
        Toast.makeText(parent.activity, "清除成功!", Toast.LENGTH_SHORT).show()
    }
}

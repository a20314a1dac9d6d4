/*
 * Reads the TEMPLET string array from the launching intent, or null if it is absent.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class ShareTempletArrayProvider(private val activity: ShareTempletActivity) : () -> Array<String>? {
    override fun invoke(): Array<String>? = activity.intent.getStringArrayExtra("TEMPLET")
}

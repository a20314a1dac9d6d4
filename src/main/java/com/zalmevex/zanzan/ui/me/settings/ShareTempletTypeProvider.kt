/*
 * Reads the TYPE int extra from the intent, with 0 as the default.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class ShareTempletTypeProvider(private val activity: ShareTempletActivity) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("TYPE",0)
}

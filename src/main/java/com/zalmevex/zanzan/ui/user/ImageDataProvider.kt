/*
 * Reads the "data" string array extra from the launching intent, which is null when absent.
 */
package com.zalmevex.zanzan.ui.user

internal class ImageDataProvider(private val activity: ImageActivity) : () -> Array<String>? {

    override fun invoke(): Array<String>? {
        return activity.intent.getStringArrayExtra("data")
    }
}

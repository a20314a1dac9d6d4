/*
 * Reads the "position" int extra from the intent, defaulting to 1.
 */
package com.zalmevex.zanzan.ui.user

internal class ImagePositionProvider(private val activity: ImageActivity) : () -> Int {

    override fun invoke(): Int {
        return activity.intent.getIntExtra("position", 1)
    }

}

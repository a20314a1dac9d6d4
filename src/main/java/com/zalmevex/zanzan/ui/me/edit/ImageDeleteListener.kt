/*
 * When deletion is confirmed, clears the picArray slot chosen earlier through picIndex, then saves
 * the whole updated array.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.widget.DeleteImageDialog

internal class ImageDeleteListener(
    val parent: ImageDialogProvider
) : DeleteImageDialog.DeleteImageListener {
    override fun onConfirm() {
        parent.activity.picArray[parent.activity.picIndex] = null
        parent.activity.savePics(parent.activity.picArray)
    }
}

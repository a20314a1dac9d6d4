/*
 * Builds the delete-image dialog with the loadDialog style and attaches ImageDeleteListener, which
 * clears and saves the selected picture on confirm.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.DeleteImageDialog

internal class ImageDialogProvider(
    val activity: EditMeMessageActivity
) : () -> DeleteImageDialog {
    override fun invoke(): DeleteImageDialog {
        val dialog = DeleteImageDialog(activity, R.style.loadDialog)
        dialog.setListener(ImageDeleteListener(this))
        return dialog
    }
}

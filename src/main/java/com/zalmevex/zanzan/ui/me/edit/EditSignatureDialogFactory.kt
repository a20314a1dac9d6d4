/*
 * Creates a new EditSignatureDialog for the activity, styled with loadDialog, each time it is
 * invoked.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.EditSignatureDialog

internal class EditSignatureDialogFactory(private val activity: EditMeMessageActivity) : Function0<EditSignatureDialog> {
    override operator fun invoke(): EditSignatureDialog = EditSignatureDialog(activity, R.style.loadDialog)
}

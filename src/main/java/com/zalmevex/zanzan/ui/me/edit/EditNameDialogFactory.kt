/*
 * Creates a new EditNameDialog for the activity, styled with loadDialog, each time it is invoked.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.EditNameDialog

internal class EditNameDialogFactory(private val activity: EditMeMessageActivity) : Function0<EditNameDialog> {
    override operator fun invoke(): EditNameDialog = EditNameDialog(activity, R.style.loadDialog)
}

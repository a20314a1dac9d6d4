/*
 * Zero-argument factory that creates a CloseableDialog with the loadDialog style for the income
 * activity, so the dialog can be built later than the activity.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.CloseableDialog

internal class SuccessDialogFactory(private val activity: InComeActivity) :

    Function0<CloseableDialog> {
    override fun invoke(): CloseableDialog {
        return CloseableDialog(activity, R.style.loadDialog)

    }

}

/*
 * Builds the report success dialog with the loadDialog style. As a ()->ReportSuccessDialog, it can
 * serve as a lazy initializer.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.ReportSuccessDialog

internal class ReportSuccessDialogCreator(private val activity:ReportActivity):()-> ReportSuccessDialog{
    override fun invoke(): ReportSuccessDialog {
        return ReportSuccessDialog(activity,R.style.loadDialog)
    }

}

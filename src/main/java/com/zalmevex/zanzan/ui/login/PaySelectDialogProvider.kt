/*
 * Creates a new PaySelectDialog for the activity, with a FaceVerifyCallback as its pay listener
 * and a fixed amount string.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.widget.PaySelectDialog

class PaySelectDialogProvider(val activity: AuthCostActivity) : () -> PaySelectDialog {
    override fun invoke(): PaySelectDialog {
        val dialog = PaySelectDialog(activity)
        dialog.setPayListener(FaceVerifyCallback(this))
        dialog.setMoney("20.00")
        return dialog
    }
}

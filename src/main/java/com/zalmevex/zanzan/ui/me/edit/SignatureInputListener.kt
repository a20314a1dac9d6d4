package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.widget.EditSignatureDialog

internal class SignatureInputListener(
    val parent: SignatureDialogHandler
) : EditSignatureDialog.EditSignatureListener {
    /**
     * Hands the confirmed text to submitSignature on the owning activity.
     */
    override fun onConfirm(s: String) {
        parent.parent.activity.submitSignature(s)
    }
}

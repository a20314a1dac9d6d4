/*
 * Turns a choice of payment type into a face-verification order request, passing the selected
 * position on unchanged.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.widget.PaySelectDialog

internal class FaceVerifyCallback(private val parent: PaySelectDialogProvider) : PaySelectDialog.PayTypeListener {
    override fun onSelect(position: Int) {
        parent.activity.fetchPayOrder("face", position)
    }
}

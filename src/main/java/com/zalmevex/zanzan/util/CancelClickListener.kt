/*
 * Dialog button handler that reports the permission request under its request code as not granted.
 */
package com.zalmevex.zanzan.util

import android.content.DialogInterface

internal class CancelClickListener(
    private val owner: PermissionRequester,
    private val requestCode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.callbacks[requestCode]?.invoke(false)
    }
}

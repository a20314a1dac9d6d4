/*
 * Builds a non-cancelable AlertDialog in the loadDialog style that shows the loading layout; the
 * caller shows and dismisses it.
 */
package com.zalmevex.zanzan.widget

import android.content.Context
import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.R

object LoadingDialogHelper {
    fun createLoadingDialog(context: Context):AlertDialog= AlertDialog.Builder(
                        context, R.style.loadDialog
                    ).setView(R.layout.layout_loading_dialog).setCancelable(false).create()
}

package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

/**
 * Each call creates a new loading dialog for the activity.
 */
internal class AddrLoadingDialogProvider(private val activity: AddrAddActivity) : () -> AlertDialog {

	override fun invoke(): AlertDialog = LoadingDialogHelper.createLoadingDialog(activity)
}

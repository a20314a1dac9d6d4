/*
 * Creates the loading dialog from LoadingDialogHelper for the fragment; context!! throws if the
 * fragment is detached.
 */
package com.zalmevex.zanzan.ui.friend

import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.widget.LoadingDialogHelper

class SortDialogFactory(private val fragment: FriendListFragment) : () -> AlertDialog{
    override fun invoke(): AlertDialog = LoadingDialogHelper.createLoadingDialog(fragment.context!!)
}

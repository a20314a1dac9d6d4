/*
 * Hides the loading dialog once a black-list removal stream ends.
 */
package com.zalmevex.zanzan.ui.me.settings

import io.reactivex.functions.Action

internal class BlackListRemoveDismiss(private val activity: BlackListActivity) : Action {
    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

/*
 * Rx Action that dismisses AddrAddActivity's loading dialog whenever it runs.
 */
package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import io.reactivex.functions.Action

internal class AddrDismissLoadingAction(private val activity: AddrAddActivity) : Action {

    override fun run() {
        activity.loadingDialog.dismiss()
    }
}

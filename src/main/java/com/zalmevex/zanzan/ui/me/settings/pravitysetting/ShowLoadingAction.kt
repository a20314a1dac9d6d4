/*
 * Rx subscribe hook that shows AddrAddActivity's loading dialog when a stream is subscribed, and
 * the Disposable it receives is not used.
 */
package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowLoadingAction(private val activity: AddrAddActivity) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        // The isShowing check stops a second subscription from calling show again on a dialog
        // already on screen.
        if (!activity.loadingDialog.isShowing) {
            activity.loadingDialog.show()
        }
    }
}

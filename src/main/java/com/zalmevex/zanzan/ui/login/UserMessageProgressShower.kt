/*
 * Shows the user message loading dialog when a subscription starts.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class UserMessageProgressShower(private val activity: UserMessaeActivity) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        // The isShowing check keeps a second subscription from calling show on a dialog that is
        // already visible.
        if (!activity.loadingDialog.isShowing) {
            activity.loadingDialog.show()
        }
    }

}

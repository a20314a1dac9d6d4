/*
 * An RxJava Consumer of a Disposable that shows the SubmitSuggestActivity's loading dialog. It
 * ignores the Disposable it receives.
 */
package com.zalmevex.zanzan.ui.me.settings

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowDialogConsumer(private val activity: SubmitSuggestActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // The isShowing check stops show() from being called again while the dialog is already up.
        if (!activity.loadingDialog.isShowing) {
            activity.loadingDialog.show()
        }
    }
}

/*
 * Consumer that shows the activity's loading dialog when it receives a subscription's Disposable.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class SignCodeShowProgress(val activity: SignCodeActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.loadingDialog.show()
    }
}

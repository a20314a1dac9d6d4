/*
 * Works like AuthCostShowProgress: when it receives a Disposable, it shows the activity's loading
 * dialog.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class AuthCostStartProgress(val activity: AuthCostActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.loadingDialog.show()
    }

}

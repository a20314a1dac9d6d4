/*
 * Consumer of a subscription's Disposable that shows the activity's loading dialog; it does not
 * touch the Disposable.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class AuthCostShowProgress(val activity: AuthCostActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.loadingDialog.show()

    }

}

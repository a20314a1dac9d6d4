/*
 * RxJava subscription callback that shows the activity's loadingDialog and ignores the Disposable
 * it receives.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class AuthCostShowAction(private val activity: AuthCostActivity): Consumer<Disposable> {
    override fun accept(t: Disposable) {
        activity.loadingDialog.show()
    }
}

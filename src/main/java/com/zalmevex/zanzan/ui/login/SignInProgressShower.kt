/*
 * Shows the sign-in loading dialog when handed the subscription's Disposable. The Disposable
 * itself is not used.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class SignInProgressShower(private val activity: SignInActivity) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        activity.loadingDialog.show()
    }
}

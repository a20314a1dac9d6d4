package com.zalmevex.zanzan.ui.login

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Shows the sign-code loading dialog on subscribe.
 */
class SignCodeShowAction(private val activity: SignCodeActivity): Consumer<Disposable> {
    override fun accept(t: Disposable) {
        activity.loadingDialog.show()
    }
}

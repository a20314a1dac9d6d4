/*
 * Consumer that receives the subscription's Disposable but ignores it. It is used only to show the
 * AuthCostActivity loading dialog.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class AuthCostShowConsumer(private val activity: AuthCostActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.loadingDialog.show()
    }
}

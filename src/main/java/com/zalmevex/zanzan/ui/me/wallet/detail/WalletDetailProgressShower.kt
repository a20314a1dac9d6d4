/*
 * Serves as an RxJava subscribe hook: when a subscription starts, the activity shows its loading
 * view, and the Disposable is ignored.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class WalletDetailProgressShower(private val activity: WalletDetailActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.displayLoadingView()
    }
}

package com.zalmevex.zanzan.ui.user

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal
class ShowLoadingConsumer(
    private val activity: UserCenterActivity
) : Consumer<Disposable> {
    /**
     * Sets walletLoading when the subscription starts, before any result arrives.
     */
    override fun accept(disposable: Disposable)
        = activity.run { walletLoading = true }
}

package com.zalmevex.zanzan.ui.me.wallet.withdraw

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Shows the loading dialog when the stream is subscribed.
 */
internal class ShowBindAliPayLoadingConsumer(private val activity: BindAliPayActivity) : Consumer<Disposable> {
    override fun accept(data: Disposable) {
        activity.loadingDialog.show()
    }
}

/*
 * Consumer with the doOnSubscribe signature that shows the income activity's loading dialog on
 * subscription; it behaves the same as ShowDialogConsumer.
 */
package com.zalmevex.zanzan.ui.me.wallet

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowProgressConsumer(private val activity: InComeActivity) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        activity.loadingDialog.show()
    }
}

/*
 * Consumer with the doOnSubscribe signature that shows the income activity's loading dialog when a
 * stream is subscribed; it ignores the Disposable.
 */
package com.zalmevex.zanzan.ui.me.wallet

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowDialogConsumer(private val activity: InComeActivity) : Consumer<Disposable>{
    override fun accept(t: Disposable) {
        activity.loadingDialog.show()
    }

}

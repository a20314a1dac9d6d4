/*
 * Shows the EditPhoneActivity's loading dialog whenever it is called, without checking whether the
 * dialog is already showing.
 */
package com.zalmevex.zanzan.ui.me.settings

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowLoadingConsumer(private val activity: EditPhoneActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.loadingDialog.show()
    }
}

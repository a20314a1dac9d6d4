/*
 * Shows the black-list loading dialog when a subscription starts, ignoring the Disposable it
 * receives.
 */
package com.zalmevex.zanzan.ui.me.settings

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class BlackListProgressShow(private val activity: BlackListActivity) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        activity.loadingDialog.show()
    }
}

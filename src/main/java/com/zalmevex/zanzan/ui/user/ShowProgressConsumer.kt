/*
 * Shows the UserCenterActivity loading dialog when RxJava passes in a subscription's Disposable,
 * which is otherwise ignored.
 */
package com.zalmevex.zanzan.ui.user

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowProgressConsumer(private val userCenterActivity: UserCenterActivity) :
    Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        userCenterActivity.loadingDialog.show()
    }
}

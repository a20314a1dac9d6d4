/*
 * RxJava consumer that shows UserSexActivity's loading dialog when handed the subscription's
 * Disposable, which it ignores.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowDialogConsumer(private val activity: UserSexActivity) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) { activity.loadingDialog.show() }
}

/*
 * Shows the user-center loading dialog at subscription. Like its sibling, it calls show without
 * checking isShowing.
 */
package com.zalmevex.zanzan.ui.user

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class UserCenterShowLoadingConsumer(private val activity: UserCenterActivity):Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        activity.loadingDialog.show()
    }

}

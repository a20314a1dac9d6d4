/*
 * Shows the user-center loading dialog at subscription. There is no isShowing check, so each
 * subscription calls show.
 */
package com.zalmevex.zanzan.ui.user

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class UserCenterLoadingShowConsumer(private val activity: UserCenterActivity):Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        activity.loadingDialog.show()
    }

}

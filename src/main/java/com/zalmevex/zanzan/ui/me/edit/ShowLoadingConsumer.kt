/*
 * Shows the activity's loading dialog whenever it accepts a Disposable; the Disposable itself is
 * ignored.
 */
package com.zalmevex.zanzan.ui.me.edit

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowLoadingConsumer(
    val activity: EditMeMessageActivity
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        activity.loadingDialog.show()
    }
}

/*
 * Shows the activity's loading dialog when a subscription starts; DismissProgressAction closes it
 * afterwards.
 */
package com.zalmevex.zanzan.ui.friend

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowProgressConsumer(
    private val activity: LookListActivity
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        activity.loadingDialog.show()
    }
}

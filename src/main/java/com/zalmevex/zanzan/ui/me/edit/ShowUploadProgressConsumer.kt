/*
 * Shows the activity's loading dialog whenever it accepts a Disposable. The Disposable itself is
 * never used.
 */
package com.zalmevex.zanzan.ui.me.edit

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowUploadProgressConsumer(private val activity: EditMeMessageActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
        activity.loadingDialog.show()
    }
}

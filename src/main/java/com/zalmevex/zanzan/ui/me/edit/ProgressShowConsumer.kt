/*
 * Shows the activity's loadingDialog on each Disposable it receives and ignores the Disposable
 * itself, which suits doOnSubscribe.
 */
package com.zalmevex.zanzan.ui.me.edit

import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

class ProgressShowConsumer(private val activity: EditMeMessageActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.loadingDialog.show()
    }
}

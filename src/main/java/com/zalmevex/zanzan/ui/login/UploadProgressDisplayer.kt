/*
 * Shows the loading dialog when it receives a Disposable. The Disposable itself is not used.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class UploadProgressDisplayer(private val activity: UpdataErrorAvatarActivity) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        activity.loadingDialog.show()
    }
}

/*
 * Consumer that ignores the Disposable it receives and only shows the UpdataErrorAvatarActivity
 * loading dialog.
 */
package com.zalmevex.zanzan.ui.login

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class AvatarShowConsumer(private val activity: UpdataErrorAvatarActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.loadingDialog.show()
    }
}

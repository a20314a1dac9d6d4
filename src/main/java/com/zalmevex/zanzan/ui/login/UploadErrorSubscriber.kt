package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class UploadErrorSubscriber(val activity: UpdataErrorAvatarActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribe(p1)
    }
    private fun subscribe(receiver: CallbackObserver<Unit>) {
        // Each emission creates a new handler, which opens home and then finishes the activity.
        receiver.onNext = { LoginSuccessHandler(this).invoke(it) }
    }
}

/*
 * Registers NicknameDialogHandler as the onNext callback of the given Unit observer, so its
 * emissions open the nickname editor with the current name.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

internal class NicknameSubscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeNickname(p1)
    }

    fun subscribeNickname(observer: CallbackObserver<Unit>) {
        observer.setOnNext(NicknameDialogHandler(this))
    }
}

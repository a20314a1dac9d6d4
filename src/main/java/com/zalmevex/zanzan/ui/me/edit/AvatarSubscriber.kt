/*
 * Registers AvatarPickHandler as the onNext callback of the given Unit observer, so its emissions
 * start the square avatar image pick.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

internal class AvatarSubscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeAvatar(p1)
    }

    fun subscribeAvatar(observer: CallbackObserver<Unit>) {
        observer.setOnNext(AvatarPickHandler(this))
    }
}

package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Sets only onNext, so errors on this stream get the observer's default handling, as for slots 1
 * to 3.
 */
internal class DeletePic5Subscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeDeletePic5(p1)
    }

    /**
     * Each emission targets image slot 5 through DeletePic5Action, which opens the delete
     * dialog.
     */
    fun subscribeDeletePic5(observer: CallbackObserver<Unit>) {
        observer.setOnNext(DeletePic5Action(this))
    }
}

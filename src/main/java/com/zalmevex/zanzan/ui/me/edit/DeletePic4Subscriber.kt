package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Sets only onNext, so errors on this stream get the observer's default handling, as for slots 1
 * to 3.
 */
internal class DeletePic4Subscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeDeletePic4(p1)
    }

    /**
     * Each emission targets image slot 4 through DeletePic4Action, which opens the delete
     * dialog.
     */
    fun subscribeDeletePic4(observer: CallbackObserver<Unit>) {
        observer.setOnNext(DeletePic4Action(this))
    }
}

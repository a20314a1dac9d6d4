package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

internal class Field4Subscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeField4(p1)
    }

    /**
     * Each emission targets image slot 4 through UpdateField4Action, which opens the delete
     * dialog.
     */
    fun subscribeField4(observer: CallbackObserver<Unit>) {
        observer.setOnNext(UpdateField4Action(this))
    }
}

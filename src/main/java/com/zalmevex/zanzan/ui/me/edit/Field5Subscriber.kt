package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

internal class Field5Subscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeField5(p1)
    }

    /**
     * Each emission targets image slot 5 through UpdateField5Action, which opens the delete
     * dialog.
     */
    fun subscribeField5(observer: CallbackObserver<Unit>) {
        observer.setOnNext(UpdateField5Action(this))
    }
}

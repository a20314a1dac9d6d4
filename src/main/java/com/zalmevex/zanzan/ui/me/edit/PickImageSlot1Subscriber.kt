package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Sets only onNext, so errors on this click stream get the observer's default handling.
 */
internal class PickImageSlot1Subscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribePickImageSlot1(p1)
    }

    /**
     * Every emission starts an image pick through PickImageSlot1Action.
     */
    fun subscribePickImageSlot1(observer: CallbackObserver<Unit>) {
        observer.setOnNext(PickImageSlot1Action(this))
    }
}

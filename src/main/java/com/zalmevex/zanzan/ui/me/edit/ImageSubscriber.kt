package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

internal class ImageSubscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeImage(p1)
    }

    /**
     * Every emission starts an image pick through ImagePickHandler.
     */
    fun subscribeImage(observer: CallbackObserver<Unit>) {
        observer.setOnNext(ImagePickHandler(this))
    }
}

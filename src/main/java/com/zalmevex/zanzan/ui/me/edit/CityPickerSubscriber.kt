package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Subscribes a CallbackObserver of Unit so that every emission runs OpenCityPickerAction with this
 * updater.
 */
internal class ImageListUpdater(
    val activity: EditMeMessageActivity,
    val list: ArrayList<com.zaaach.citypicker.model.HotCity>
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeImageList(p1)
    }

    fun subscribeImageList(observer: CallbackObserver<Unit>) {
        observer.setOnNext(OpenCityPickerAction(this))
    }
}

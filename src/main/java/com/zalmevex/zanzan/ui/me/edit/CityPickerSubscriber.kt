package com.zalmevex.zanzan.ui.me.edit

import com.zaaach.citypicker.model.HotCity
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Subscribes the city row clicks so that every click runs OpenCityPickerAction with this
 * subscriber.
 */
internal class CityPickerSubscriber(
    val activity: EditMeMessageActivity,
    val list: ArrayList<HotCity>
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeCityPicker(p1)
    }

    /**
     * Installs one OpenCityPickerAction, which reaches activity and the hot city list through this
     * subscriber.
     */
    fun subscribeCityPicker(observer: CallbackObserver<Unit>) {
        observer.setOnNext(OpenCityPickerAction(this))
    }
}

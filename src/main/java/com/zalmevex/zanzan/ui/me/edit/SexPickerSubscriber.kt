/*
 * Registers SexPickerHandler as the onNext callback of the given Unit observer, so its emissions
 * open sex selection only when none is set.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

internal class SexPickerSubscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeSexPicker(p1)
    }

    fun subscribeSexPicker(observer: CallbackObserver<Unit>) {
        observer.setOnNext(SexPickerHandler(this))
    }
}

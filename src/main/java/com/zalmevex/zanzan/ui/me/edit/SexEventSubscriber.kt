/*
 * Registers SexChangedHandler as the onNext callback of the given event observer, so each event
 * updates the user's sex and its displayed label.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

internal class SexEventSubscriber(
    val activity: EditMeMessageActivity
) : (CallbackObserver<UserSexChangeEvent>) -> Unit {
    override fun invoke(p1: CallbackObserver<UserSexChangeEvent>) {
        subscribeSex(p1)
    }

    fun subscribeSex(observer: CallbackObserver<UserSexChangeEvent>) {
        observer.setOnNext(SexChangedHandler(this))
    }
}

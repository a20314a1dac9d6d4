/*
 * When it is invoked on a CallbackObserver, it installs only an onNext handler that records slot 5
 * and opens the image selector. No error handler is set.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

internal class PickImageSlot5Request(val activity: EditMeMessageActivity) : Function1<CallbackObserver<Unit>, Unit> {
    fun CallbackObserver<Unit>.configure() {
        setOnNext(PickImageSlot5Action(this@PickImageSlot5Request))
    }

    override operator fun invoke(receiver: CallbackObserver<Unit>): Unit = receiver.configure()
}

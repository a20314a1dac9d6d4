/*
 * Attaches a handler to a unit-event observer so that each emitted event finishes the bind record
 * activity.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

internal class FinishSubscriber(val activity: BindRecordActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(receiver: CallbackObserver<Unit>) {
        subscribe(receiver)
    }

    private fun subscribe(receiver: CallbackObserver<Unit>) {
        receiver.setOnNext(FinishActivityHandler(this))
    }
}

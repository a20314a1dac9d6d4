/*
 * Wires a unit-event observer so that each emitted event closes the user center through
 * FinishActivityAction.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

internal class UserCenterBackHandler(val activity: UserCenterActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(receiver: CallbackObserver<Unit>) {
        receiver.setOnNext(FinishActivityAction(this))
    }
}

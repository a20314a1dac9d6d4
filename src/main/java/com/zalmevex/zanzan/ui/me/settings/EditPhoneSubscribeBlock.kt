/*
 * Gives a Unit observer a single NextStepAction tied to this block's activity. No error handler is
 * registered here, unlike the other blocks.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

class EditPhoneSubscribeBlock(val activity: EditPhoneActivity) : (CallbackObserver<Unit>) -> Unit {
    fun subscribe(receiver: CallbackObserver<Unit>) {
        receiver.onNext(NextStepAction(this))
    }

    override fun invoke(receiver: CallbackObserver<Unit>) = subscribe(receiver)
}

/*
 * Wires an AvatarAuthEvent observer so that any event it receives finishes the confirm activity.
 * Invoking the subscriber sets only onNext and leaves onError as it was.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class AvatarAuthConfirmSubscriber(val activity: AvatarAuthConfrimActivity) : (CallbackObserver<AvatarAuthEvent>) -> Unit {
    override fun invoke(receiver: CallbackObserver<AvatarAuthEvent>) {
        registerFinish(receiver)
    }

    private fun registerFinish(receiver: CallbackObserver<AvatarAuthEvent>) {
        receiver.onNext = AvatarAuthFinishHandler(this)
    }

}

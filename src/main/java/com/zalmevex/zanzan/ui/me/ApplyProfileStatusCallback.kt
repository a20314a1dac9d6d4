/*
 * Hands the receiver's setOnNext an ApplyProfileStatusAction bound to this callback, which exposes
 * the MeActivity to update; invoke forwards to runAsync.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.ui.login.AvatarAuthEvent
import com.zalmevex.zanzan.util.CallbackObserver

class ApplyProfileStatusCallback(val activity: MeActivity) : (CallbackObserver<AvatarAuthEvent>) -> Unit {

  fun runAsync(receiver: CallbackObserver<AvatarAuthEvent>) {
    receiver.setOnNext(
        ApplyProfileStatusAction(this))
  }

  override fun invoke(receiver: CallbackObserver<AvatarAuthEvent>) = runAsync(receiver)

}

/*
 * Hands the receiver's setOnNext a HideAuthViewAction bound to this callback, which exposes the
 * MeActivity; invoke forwards to runAsync.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.util.CallbackObserver

class HideAuthCallback(val activity: MeActivity) : (CallbackObserver<Unit>) -> Unit {

  fun runAsync(receiver: CallbackObserver<Unit>) {
    receiver.setOnNext(HideAuthViewAction(this))
  }

  override fun invoke(receiver: CallbackObserver<Unit>) = runAsync(receiver)

}

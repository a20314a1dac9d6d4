/*
 * Hands the receiver's setOnNext a PayNavigationAction bound to this callback, which exposes the
 * MeActivity; invoke forwards to runAsync.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.util.CallbackObserver

class AuthCallback(val activity: MeActivity) : (CallbackObserver<Unit>) -> Unit {

  fun runAsync(receiver: CallbackObserver<Unit>) {
    receiver.setOnNext(PayNavigationAction(this))
  }

  override fun invoke(receiver: CallbackObserver<Unit>) = runAsync(receiver)

}

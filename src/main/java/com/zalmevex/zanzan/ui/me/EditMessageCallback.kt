/*
 * Hands the receiver's setOnNext an EditMessageClick bound to this callback, which exposes the
 * MeActivity; invoke forwards to runAsync.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.util.CallbackObserver

class EditMessageCallback(val activity: MeActivity) : (CallbackObserver<Unit>) -> Unit {

  fun runAsync(receiver: CallbackObserver<Unit>) {
    receiver.setOnNext(EditMessageClick(this))
  }

  override fun invoke(receiver: CallbackObserver<Unit>) = runAsync(receiver)
}

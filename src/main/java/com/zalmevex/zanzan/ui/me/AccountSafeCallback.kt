/*
 * Hands the receiver's setOnNext an AccountSafeClick bound to this callback; invoke simply
 * forwards to runAsync.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.util.CallbackObserver

class AccountSafeCallback(val activity: MeActivity) : (CallbackObserver<Unit>) -> Unit {

  fun runAsync(receiver: CallbackObserver<Unit>) {
    receiver.setOnNext(AccountSafeClick(this))
  }

  override fun invoke(receiver: CallbackObserver<Unit>) = runAsync(receiver)
}

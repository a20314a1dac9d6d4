package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Each back button click runs FinishActivityAction bound to this callback.
 */
class MeBackCallback(val activity: MeActivity) : (CallbackObserver<Unit>) -> Unit {

  /**
   * Only installs the handler. FinishActivityAction runs later, once per back click.
   */
  fun runAsync(receiver: CallbackObserver<Unit>) {
    receiver.setOnNext(
        FinishActivityAction(this))
  }

  /**
   * Invoke form, usable as a setup function.
   */
  override fun invoke(receiver: CallbackObserver<Unit>) = runAsync(receiver)

}

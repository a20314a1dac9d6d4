/*
 * Registers FinishAccountSafeAction as the observer's next-value callback, so each emitted event
 * closes the held AccountSafeActivity.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class AccountSafeBackHandler(val activity: AccountSafeActivity) : (CallbackObserver<Unit>) -> Unit {
    override operator fun invoke(observer: CallbackObserver<Unit>) = observer.setOnNext(FinishAccountSafeAction(this))
}

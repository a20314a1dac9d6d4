/*
 * Sets OpenEditPhoneAction as the observer's next-value callback, so each event opens
 * EditPhoneActivity from AccountSafeActivity.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class AccountSafeHandler(val activity: AccountSafeActivity) : (CallbackObserver<Unit>) -> Unit {
    override operator fun invoke(observer: CallbackObserver<Unit>) = observer.setOnNext(OpenEditPhoneAction(this))
}

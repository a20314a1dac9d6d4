/*
 * Sets the name-text observer's next handler to UserMessageNameLengthUpdater, so each change
 * refreshes the length counter.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class UserMessageNameInputBlock(val activity: UserMessaeActivity) : Function1<CallbackObserver<CharSequence>, Unit> {
    override fun invoke(p1: CallbackObserver<CharSequence>) {
        handleResult(p1)
    }

    private fun handleResult(it: CallbackObserver<CharSequence>) {
        it.setOnNext(UserMessageNameLengthUpdater(this))
    }

}

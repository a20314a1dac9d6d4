/*
 * Sets the back-click observer's next handler to UserMessageFinishAction, which finishes the
 * UserMessaeActivity.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class UserMessageBackBlock(val activity: UserMessaeActivity) : Function1<CallbackObserver<Unit>, Unit> {
    override fun invoke(p1: CallbackObserver<Unit>) {
        handleResult(p1)

    }

    private fun handleResult(it: CallbackObserver<Unit>) {
        it.setOnNext(UserMessageFinishAction(this))
    }


}

/*
 * Registers SortConfirmAction as the observer's onNext handler, tied to this FriendActivity's sort
 * state.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.util.CallbackObserver

class SortConfirmSubscriber(val activity: FriendActivity)
    : Function1<CallbackObserver<Unit>, Unit> {
    override fun invoke(p1: CallbackObserver<Unit>) {
        p1.setOnNext(SortConfirmAction(this))
    }
}

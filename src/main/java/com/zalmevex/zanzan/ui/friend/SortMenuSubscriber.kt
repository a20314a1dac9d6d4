/*
 * Registers SortMenuAction as the observer's onNext handler, so each emission opens activity's
 * sort popup.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.util.CallbackObserver

class SortMenuSubscriber(val activity: LookListActivity)
    : Function1<CallbackObserver<Unit>, Unit> {
    override fun invoke(p1: CallbackObserver<Unit>) {
        p1.setOnNext(SortMenuAction(this))
    }
}

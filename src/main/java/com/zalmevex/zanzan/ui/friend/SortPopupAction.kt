/*
 * Configures a CallbackObserver so that its onNext dismisses the fragment's sort popup through
 * DismissSortPopupAction. invoke only delegates to applyTo.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.util.CallbackObserver

internal class SortPopupAction(val fragment: FriendListFragment) : (CallbackObserver<Unit>) -> Unit {
    fun applyTo(subscriber: CallbackObserver<Unit>): Unit {
        subscriber.setOnNext(DismissSortPopupAction(this))
    }

    override fun invoke(subscriber: CallbackObserver<Unit>) {
        applyTo(subscriber)
    }
}

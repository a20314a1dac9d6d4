package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.util.CallbackObserver as Subscriber

/**
 * Calling this posts the popup dismissal onto the given subscriber instead of running it at once.
 */
internal class SortPopupAction(val fragment: FriendListFragment) : (Subscriber<Unit>) -> Unit {
    fun applyTo(subscriber: Subscriber<Unit>): Unit {
        subscriber.setOnNext(DismissSortPopupAction(this))
    }

    override fun invoke(subscriber: Subscriber<Unit>) {
        applyTo(subscriber)
    }
}

/*
 * Registers a handler that records the time radio choice in activity.timeSort, which stays pending
 * until SortConfirmAction copies it into meetRequest.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.CallbackObserver

class TimeSortSubscriber(private val activity: FriendActivity)
    : Function1<CallbackObserver<Int>, Unit> {
    override fun invoke(p1: CallbackObserver<Int>) {
        p1.setOnNext(TimeSortSelectAction(this))
    }

    /**
     * Null or unmatched ids leave timeSort unchanged.
     */
    fun applyTimeSort(selectedId: Int?) {
        when (selectedId) {
            R.id.timeAll -> activity.timeSort = 0
            R.id.timeUp -> activity.timeSort = 1
            R.id.timeDown -> activity.timeSort = 2
        }
    }
}

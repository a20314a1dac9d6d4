package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Registers the selection handler that turns type radio ids into activity.countSort.
 */
class TypeSortSubscriber(private val activity: FriendActivity)
    : Function1<CallbackObserver<Int>, Unit> {
    override fun invoke(p1: CallbackObserver<Int>) {
        p1.setOnNext(TypeSortSelectAction(this))
    }

    fun applyTypeSort(selectedId: Int?) {
        // An unmatched or null id leaves countSort unchanged.
        when (selectedId) {
            R.id.typeAll -> activity.countSort = 0
            R.id.typeMe -> activity.countSort = 1
            R.id.typeYou -> activity.countSort = 2
        }
    }
}

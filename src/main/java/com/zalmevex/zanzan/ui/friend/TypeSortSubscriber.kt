package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Registers the selection handler that turns type radio ids into activity.praiseType.
 */
class TypeSortSubscriber(private val activity: FriendActivity)
    : Function1<CallbackObserver<Int>, Unit> {
    override fun invoke(p1: CallbackObserver<Int>) {
        p1.setOnNext(TypeSortSelectAction(this))
    }

    fun applyTypeSort(selectedId: Int?) {
        // An unmatched or null id leaves praiseType unchanged.
        when (selectedId) {
            R.id.typeAll -> activity.praiseType = 0
            R.id.typeMe -> activity.praiseType = 1
            R.id.typeYou -> activity.praiseType = 2
        }
    }
}

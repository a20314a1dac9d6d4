package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Registers the selection handler that turns zan radio ids into activity.typeSort.
 */
class ZanSortSubscriber(private val activity: FriendActivity)
    : Function1<CallbackObserver<Int>, Unit> {
    override fun invoke(p1: CallbackObserver<Int>) {
        p1.setOnNext(ZanSortSelectAction(this))
    }

    fun applyZanSort(selectedId: Int?) {
        // An unmatched or null id leaves typeSort unchanged.
        when (selectedId) {
            R.id.zanAll -> activity.typeSort = 0
            R.id.zanUp -> activity.typeSort = 1
            R.id.zanDown -> activity.typeSort = 2
        }
    }
}

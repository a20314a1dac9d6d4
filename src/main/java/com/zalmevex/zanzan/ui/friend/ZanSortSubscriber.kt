package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Registers the selection handler that turns zan radio ids into activity.praiseNumSort.
 */
class ZanSortSubscriber(private val activity: FriendActivity)
    : Function1<CallbackObserver<Int>, Unit> {
    override fun invoke(p1: CallbackObserver<Int>) {
        p1.setOnNext(ZanSortSelectAction(this))
    }

    fun applyZanSort(selectedId: Int?) {
        // An unmatched or null id leaves praiseNumSort unchanged.
        when (selectedId) {
            R.id.zanAll -> activity.praiseNumSort = 0
            R.id.zanUp -> activity.praiseNumSort = 1
            R.id.zanDown -> activity.praiseNumSort = 2
        }
    }
}

package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Registers the selection handler that turns sex radio ids into activity.pendingSex, the sex the filter sends.
 */
class SexFilterSubscriber(private val activity: LookListActivity)
    : Function1<CallbackObserver<Int>, Unit> {
    override fun invoke(p1: CallbackObserver<Int>) {
        p1.setOnNext(SexFilterSelectAction(this))
    }

    fun applySexFilter(selectedId: Int?) {
        // An unmatched or null id leaves pendingSex unchanged.
        when (selectedId) {
            R.id.sexAll -> activity.pendingSex = 0
            R.id.sexMan -> activity.pendingSex = 1
            R.id.sexWaman -> activity.pendingSex = 2
        }
    }
}

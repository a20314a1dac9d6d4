package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.util.CallbackObserver

class SortApplyBinder(private val activity: LookListActivity): (CallbackObserver<Unit>) -> Unit {

    private fun bindApply(receiver: CallbackObserver<Unit>) {
        receiver.onNext {
            activity.sortPopup!!.dismiss()
            // Copies the pending choices into the request before the reload, so loadMeetList
            // queries with the new sort.
            activity.meetRequest.sort_meetNum = activity.countOrder
            activity.meetRequest.sort_praiseNum = activity.zanOrder
            activity.meetRequest.sort_meetTime = activity.timeOrder
            activity.loadMeetList()
        }
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        bindApply(p1)
    }

}

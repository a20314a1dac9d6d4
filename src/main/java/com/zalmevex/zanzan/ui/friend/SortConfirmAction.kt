/*
 * On confirm, commits the sort popup's pending choices into meetRequest and broadcasts the updated
 * request.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.util.RxBus

class SortConfirmAction(private val subscriber: SortConfirmSubscriber)
    : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        // sortPopup must be set before this runs; the !! throws otherwise.
        subscriber.activity.sortPopup!!.dismiss()
        with(subscriber.activity.meetRequest) {
            sort_meetNum = subscriber.activity.meetNumSort
            sort_praiseNum = subscriber.activity.praiseNumSort
            sort_meetTime = subscriber.activity.timeSort
            praise =  subscriber.activity.praiseType
        }
        // Posted after the fields are copied, so listeners receive the updated request.
        RxBus.post(FriendActivity.popShowEvent(subscriber.activity.meetRequest))
    }
}

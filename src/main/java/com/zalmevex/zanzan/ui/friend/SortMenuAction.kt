package com.zalmevex.zanzan.ui.friend

/**
 * A Unit event from the observed stream opens the sort popup.
 */
class LookListRefreshAction(private val subscriber: LookListRefreshSubscriber)
    : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        subscriber.activity.showSortPopup()
    }
}

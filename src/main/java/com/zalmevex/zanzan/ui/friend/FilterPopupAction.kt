package com.zalmevex.zanzan.ui.friend

/**
 * Despite its name, this opens the filter popup.
 */
class LoadMoreAction(private val subscriber: LoadMoreSubscriber)
    : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        subscriber.activity.showFilterPopup()
    }
}

/*
 * Acts as the onNext handler from SortMenuSubscriber; each emission shows the sort popup.
 */
package com.zalmevex.zanzan.ui.friend

class SortMenuAction(private val subscriber: SortMenuSubscriber)
    : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        subscriber.activity.showSortPopup()
    }
}

/*
 * Runs for each Unit emission that FilterPopupSubscriber registers it on, showing the popup on
 * that subscriber's LookListActivity.
 */
package com.zalmevex.zanzan.ui.friend

/**
 * Opens the filter popup.
 */
class FilterPopupAction(private val subscriber: FilterPopupSubscriber)
    : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        subscriber.activity.showFilterPopup()
    }
}

/*
 * Forwards each selected radio id, possibly null, to TimeSortSubscriber.applyTimeSort.
 */
package com.zalmevex.zanzan.ui.friend

class TimeSortSelectAction(private val subscriber: TimeSortSubscriber)
    : Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        subscriber.applyTimeSort(p1)
    }
}

/*
 * Forwards each selected radio id, possibly null, to ZanSortSubscriber.applyZanSort.
 */
package com.zalmevex.zanzan.ui.friend

class ZanSortSelectAction(private val subscriber: ZanSortSubscriber)
    : Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        subscriber.applyZanSort(p1)
    }
}

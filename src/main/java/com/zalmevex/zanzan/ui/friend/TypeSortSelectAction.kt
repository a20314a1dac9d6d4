/*
 * Forwards each selected radio id, possibly null, to TypeSortSubscriber.applyTypeSort.
 */
package com.zalmevex.zanzan.ui.friend

class TypeSortSelectAction(private val subscriber: TypeSortSubscriber)
    : Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        subscriber.applyTypeSort(p1)
    }
}

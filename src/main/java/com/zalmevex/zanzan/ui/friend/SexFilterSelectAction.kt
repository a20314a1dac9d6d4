/*
 * Forwards each selected radio id, possibly null, to SexFilterSubscriber.applySexFilter.
 */
package com.zalmevex.zanzan.ui.friend

class SexFilterSelectAction(private val subscriber: SexFilterSubscriber)
    : Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        subscriber.applySexFilter(p1)
    }
}

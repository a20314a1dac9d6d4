/*
 * Acts as the onNext handler from FinishSubscriber; each emission finishes the subscriber's
 * LookListActivity.
 */
package com.zalmevex.zanzan.ui.friend

class FinishAction(private val subscriber: FinishSubscriber)
    : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        subscriber.activity.finish()
    }
}

/*
 * Sets a TimeFilterSelector built on this binder as the onNext handler of each Int observer passed
 * in.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.util.CallbackObserver

class TimeFilterBinder(val activity: LookListActivity): (CallbackObserver<Int>) -> Unit {

    private fun bindResult(receiver: CallbackObserver<Int>) {
        receiver.onNext(TimeFilterSelector(this))
    }

    override fun invoke(p1: CallbackObserver<Int>) {
        bindResult(p1)
    }

}

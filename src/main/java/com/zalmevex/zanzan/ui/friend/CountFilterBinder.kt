/*
 * Points an Int subscriber's onNext at CountFilterSelector, which writes the checked count order
 * to LookListActivity.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.util.CallbackObserver

class CountFilterBinder(val activity: LookListActivity) : (CallbackObserver<Int>) -> Unit{
    override fun invoke(subscriber: CallbackObserver<Int>) {
        subscriber.onNext = CountFilterSelector(this)
    }
}

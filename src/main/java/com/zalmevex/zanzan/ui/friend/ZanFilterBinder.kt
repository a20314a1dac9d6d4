/*
 * Points an Int subscriber's onNext at ZanFilterSelector, which writes the checked zan order to
 * LookListActivity.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.util.CallbackObserver

class ZanFilterBinder(val activity: LookListActivity) : (CallbackObserver<Int>) -> Unit{
    override fun invoke(subscriber: CallbackObserver<Int>) {
        //点击赞
        subscriber.onNext = ZanFilterSelector(this)
    }
}

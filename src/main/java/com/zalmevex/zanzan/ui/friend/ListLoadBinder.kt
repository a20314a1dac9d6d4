/*
 * Routes a list-load subscriber's results to ItemsLoadedHandler, which adds them to the fragment
 * adapter, and its errors to LoadErrorHandler, which passes null to addItems.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.ui.me.data.model.LookUserBody
import com.zalmevex.zanzan.util.CallbackObserver

class ListLoadBinder(val fragment: FriendListFragment) : (CallbackObserver<List<LookUserBody>>) -> Unit{
    override fun invoke(subscriber: CallbackObserver<List<LookUserBody>>) {
        //数据加载--item的监听
        subscriber.onNext = ItemsLoadedHandler(this)
        subscriber.onError = LoadErrorHandler(this)
    }
}

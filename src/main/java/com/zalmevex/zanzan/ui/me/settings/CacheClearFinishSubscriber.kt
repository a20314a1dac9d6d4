/*
 * Sets up a CallbackObserver whose onNext closes the cache screen through CacheClearFinishAction;
 * no onError is assigned here.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class CacheClearFinishSubscriber(val activity: CacheActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) {
        with(receiver) {
            onNext = CacheClearFinishAction(this@CacheClearFinishSubscriber)
        }
    }
}

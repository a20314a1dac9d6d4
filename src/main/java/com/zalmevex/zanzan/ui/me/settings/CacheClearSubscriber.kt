/*
 * Sets up a CallbackObserver whose onNext runs CacheClearSuccess to clear the cache; no onError is
 * assigned here.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class CacheClearSubscriber(val activity: CacheActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) {
        with(receiver) {
            onNext = CacheClearSuccess(this@CacheClearSubscriber)
        }
    }
}

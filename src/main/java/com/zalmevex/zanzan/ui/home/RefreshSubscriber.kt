package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.home.UpdateUserEvent as MessageEvent
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 刷新事件订阅器
 */
internal class RefreshSubscriber(val activity: HomeActivity) : (CallbackObserver<MessageEvent>) -> Unit {
    /**
     * Sets only onNext, so message events are handled by RefreshHandler.
     */
    override fun invoke(observer: CallbackObserver<MessageEvent>) {
        observer.onNext = RefreshHandler(this)
    }

}
